/*
 * Renders one selectable photo in a RecyclerView grid from an ImageChooseBean. On bind it inflates
 * c_imagechoose, loads imgUrl into an mDimen by mDimen square, and shows either a numbered badge
 * or the default unchecked icon. Taps on the image pass the bean to the listener given to
 * setImageChooseListener. The cell never changes chooseIndex itself, so the caller must update the
 * bean and rebind for the badge to change.
 */
package com.alvotec.core.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alvotec.core.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithSize
import com.alvotec.core.gallery.bean.ImageChooseBean
import com.alvotec.core.ui.view.CircleNumView

class ImageChooseCell(bean: ImageChooseBean, private val mLayoutInflater: LayoutInflater,
                      private val mDimen:Int) : BaseRecyclerCell(bean) {
    /**
     * Read when a tap happens, not at bind time, so it can be set before or after binding. While
     * it is null, taps are ignored.
     */
    private var mImageChooseListener: OnImageChooseListener? = null
    override fun getType(): Int {
        return 0
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val rootView = mLayoutInflater.inflate(R.layout.c_imagechoose, parent, false)
        return ImageChooseViewHolder(rootView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        if (viewHolder !is ImageChooseViewHolder) {
            return
        }
        // Binding is skipped silently when either the holder or the data is of another type.
        val imageChooseBean = mData as? ImageChooseBean ?: return
        //1.加载图片
        viewHolder.itemImageView.loadUrlWithSize(imageChooseBean.imgUrl ,mDimen,mDimen)
        //2.是否选择图片的逻辑
        if (imageChooseBean.chooseIndex> 0) {
            viewHolder.defIconView.visibility = View.GONE
            viewHolder.circleNumView.visibility = View.VISIBLE
            viewHolder.circleNumView.setNum(imageChooseBean.chooseIndex)
        } else {
            viewHolder.defIconView.visibility = View.VISIBLE
            viewHolder.circleNumView.visibility = View.GONE
        }
        //3.增加点击事件
        viewHolder.itemImageView.setOnClickListener {
            mImageChooseListener?.onClick(imageChooseBean)
        }
    }

    /**
     * 供外部调用设置监听器
     */
    fun setImageChooseListener(imageChooseListener: OnImageChooseListener) {
        mImageChooseListener = imageChooseListener
    }

    //选择图片需要记录的信息
    inner class ImageChooseViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        var itemImageView: ImageView = itemView.findViewById(R.id.iv_photo)
        var circleNumView: CircleNumView = itemView.findViewById(R.id.icon_num)
        var defIconView: View = itemView.findViewById(R.id.icon_choose_def)
    }

    //监听选取图片
    interface OnImageChooseListener {
        fun onClick(imageChooseBean: ImageChooseBean)
    }

    override fun reloadResource() {}
    override fun releaseResource() {}
}
