/*
 * Binds each PhotoSelectedEntity into a thumbnail, showing the frame only at currentIndex and the
 * mask only on unselected entries. A tap stores the tapped position and passes it to onSelect;
 * setCurrentIndex changes the index from outside and rebinds every row so the frame moves.
 */
package com.alvotec.camera.component.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.camera.R
import com.alvotec.core.extension.loadUrl

/**
 * 预览页底部的缩略图列表: 当前图片加框, 未选中的图片加蒙层, 点击切换当前图片
 */
class PhotoPreviewAdapter(
    private val photos: MutableList<PhotoSelectedEntity>,
    private var currentIndex: Int,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<PhotoPreviewAdapter.ThumbViewHolder>() {

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.camera_c_photo_preview_thumb, parent, false)
        return ThumbViewHolder(view)
    }

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ThumbViewHolder, position: Int) {
        val photo = photos[position]
        holder.ivPhoto.loadUrl(photo.url)
        holder.vFrame.visibility = if (position == currentIndex) View.VISIBLE else View.GONE
        holder.vMask.visibility = if (photo.selected) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // Position is read at tap time rather than captured at bind time, so it stays right
            // after the list shifts; NO_POSITION during removal ignores the tap.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) {
                // The frame moves on screen only at the next bind, such as through
                // setCurrentIndex.
                currentIndex = index
                onSelect(index)
            }
        }
    }

    class ThumbViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPhoto: ImageView = itemView.findViewById(R.id.iv_photo)
        val vFrame: View = itemView.findViewById(R.id.v_frame)
        val vMask: View = itemView.findViewById(R.id.v_mask)
    }
}
