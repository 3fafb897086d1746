/*
 * Binds a MediaDirBean to a directory row that shows a cover image from iconUrl, the directory
 * name and its item count. A tap anywhere on the row passes the bean to onCheesedCallback. The
 * cell only displays data and forwards taps, and whatever follows a directory choice is up to the
 * callback's owner.
 */
package com.alvotec.camera.component.gallery.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.alvotec.camera.R
import com.alvotec.camera.component.gallery.entity.MediaDirBean
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrl
import com.alvotec.core.ui.view.SquareImageView

class MediaDirCell(
        data: MediaDirBean, private val onCheesedCallback: (MediaDirBean) -> Unit) : BaseRecyclerCell(data) {
    /**
     * Nothing reassigns type, so getType always reports 0 for this cell.
     */
    private var type = 0
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.camera_c_photo_dir, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun getType(): Int {
        return type
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // If mData is not a MediaDirBean, the cast yields null and no views or click listener are
        // set.
        val bean = mData as? MediaDirBean
        bean?.let {
            val iv = viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_cover)
            iv.loadUrl(it.iconUrl)
            viewHolder.itemView.findViewById<TextView>(R.id.tv_dir_name).text = it.dirName
            // The count is shown as a plain integer with no label text added here.
            viewHolder.itemView.findViewById<TextView>(R.id.tv_photo_num).text = it.num.toString()
            viewHolder.itemView.setOnClickListener { _ ->
                onCheesedCallback(it)
            }
        }
    }
}
