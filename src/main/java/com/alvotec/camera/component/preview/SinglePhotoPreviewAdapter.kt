/*
 * Shows one full-size image per PhotoSelectedEntity from the shared list, loading each entry's url
 * into the page's ImageView.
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
 * 预览页的大图, 一页一张; 点击大图回调 onClick(显隐操作栏)
 */
class SinglePhotoPreviewAdapter(
    private val photos: MutableList<PhotoSelectedEntity>,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<SinglePhotoPreviewAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.camera_c_single_photo_preview, parent, false)
        return PhotoViewHolder(view)
    }

    /**
     * Count follows the list passed in, so edits to it appear only after the owner notifies this
     * adapter.
     */
    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.ivPhoto.loadUrl(photos[position].url)
        // Every page reports the same argument-less onClick, so the callback cannot tell which
        // page was tapped.
        holder.itemView.setOnClickListener { onClick() }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPhoto: ImageView = itemView.findViewById(R.id.iv_photo)
    }
}
