/*
 * Binds a caller-owned mutable list of photo URLs to preview cells. Each cell has a delete button
 * that removes its entry from that same list in place, animates the removal, and then calls
 * deleteCallback so the owner can react. PhotoItemDecoration spaces the cells with a fixed
 * right-hand gap.
 */
package com.alvotec.camera.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.camera.R
import com.alvotec.core.Foundation
import com.alvotec.core.extension.loadUrl
import com.alvotec.core.ui.OnSingleClickListener
import com.alvotec.core.util.DisplayUtil

/**
 * 已选择的照片预览列表的Adapter
 */
class CameraPreviewAdapter(
    private val photos: MutableList<String>,
    private val deleteCallback: () -> Unit
) :
    RecyclerView.Adapter<CameraPreviewAdapter.PreviewPhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewPhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.camera_c_preview, parent, false)
        return PreviewPhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(viewHolder: PreviewPhotoViewHolder, position: Int) {
        // The holder is reused, so the click listener is replaced on every bind and always acts on
        // the holder's current cell.
        viewHolder.iv_photo.loadUrl(photos[position])
        viewHolder.iv_delete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Uses adapterPosition at click time rather than the bound position. After earlier
                // removals, remaining holders are not rebound, so their bound position can be out
                // of date.
                photos.removeAt(viewHolder.adapterPosition)
                notifyItemRemoved(viewHolder.adapterPosition)
                // Runs after the list shrinks, so the callback sees the new size.
                deleteCallback.invoke()
            }
        })
    }

    class PreviewPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)
        val iv_photo: ImageView = itemView.findViewById(R.id.iv_photo)
    }


    class PhotoItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the right edge is padded, so the last item also gets trailing space.
            outRect.right = PHOTO_SPACE
        }
    }

    companion object {
        /**
         * Computed once, from the application context, when the companion is first used.
         */
        private val PHOTO_SPACE = DisplayUtil.dpToPx(Foundation.appContext, 8f)

    }
}
