/*
 * Renders one directory row of the picker from an ImageDirBean. On bind it loads iconUrl into an
 * mDirImageDimen square and shows dirName. It also shows a count formatted through the
 * dir_imagenum string resource, with the check mark visible only when isChoosed is true. Row taps
 * pass the bean to the listener registered with setDirClickListener. Selection flags are not
 * changed here, so moving the check mark needs updated beans and a rebind.
 */
package com.alvotec.core.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvotec.core.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithSize
import com.alvotec.core.extension.toResString

class ImageChooseDirCell(imageDirBean: ImageDirBean, private val mLayoutInflater: LayoutInflater,
                         private val mDirImageDimen:Int) : BaseRecyclerCell(imageDirBean) {
    /**
     * Looked up at click time, so a listener registered after binding still receives taps. While
     * it is null, taps do nothing.
     */
    private var mDirClickListener: OnDirClickListener? = null
    override fun getType(): Int {
        return 0
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val rootView = mLayoutInflater.inflate(R.layout.c_dirchoose, parent, false)
        return ImageDirViewHolder(rootView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        if (viewHolder !is ImageDirViewHolder) {
            return
        }
        // A holder or data of another type skips binding.
        val imageDirBean = mData as? ImageDirBean ?: return
        //1.加载图片
        viewHolder.iconView.loadUrlWithSize(imageDirBean.iconUrl,mDirImageDimen,mDirImageDimen)
        //2.加载各个字段
        viewHolder.nameView.text = imageDirBean.dirName
        // num is the format argument, so a directory holding 12 photos fills the resource's
        // placeholder with 12.
        viewHolder.numView.text = (toResString(R.string.dir_imagenum ,imageDirBean.num))
        val img_chooseVisibility = if (imageDirBean.isChoosed) View.VISIBLE else View.GONE
        viewHolder.chooseIcon.visibility = img_chooseVisibility

        //3.增加点击事件
        viewHolder.itemView.setOnClickListener {
            if (mDirClickListener != null) {
                mDirClickListener!!.onDirClick(imageDirBean)
            }
        }
    }

    /**
     * 供外部调用设置监听器
     */
    fun setDirClickListener(dirClickListener: OnDirClickListener) {
        mDirClickListener = dirClickListener
    }

    //样式的classViewHolder
    class ImageDirViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.img_imagechoose_dir)
        val nameView = itemView.findViewById<TextView>(R.id.txt_imagechoose_dir)
        val numView = itemView.findViewById<TextView>(R.id.txt_imagechoose_num)
        val chooseIcon = itemView.findViewById<ImageView>(R.id.img_imgchoose_check)

    }

    //对外暴露接口
    interface OnDirClickListener {
        fun onDirClick(dirBean: ImageDirBean)
    }

    override fun reloadResource() {}
    override fun releaseResource() {}
}
