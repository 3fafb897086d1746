/*
 * Renders one gallery grid item for a MediaCheesedBean as a square thumbnail loaded at dimen by
 * dimen, plus either a video duration label or a photo selection badge. Tapping a video item
 * starts VideoPreviewActivity for a result, while tapping a photo item hands the bean to
 * onCheesedCallback. The cell keeps no selection state of its own and redraws the badge from
 * cheesedIndex on every bind. A mask that swallows taps covers any video outside the allowed
 * length and any bean flagged showMask.
 */
package com.alvotec.camera.component.gallery.cell

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvotec.camera.R
import com.alvotec.camera.component.gallery.entity.MediaCheesedBean
import com.alvotec.camera.component.preview.VideoPreviewActivity
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.loadUrlWithSize
import com.alvotec.core.ui.view.SquareImageView

class MediaCell(
        data: MediaCheesedBean,
        private val dimen: Int,
        private val maxDuration: Int,
        private val onCheesedCallback: (MediaCheesedBean) -> Unit) : BaseRecyclerCell(data) {
    /**
     * Nothing in the class assigns type, so getType returns 0 for every MediaCell.
     */
    private var type = 0
    override fun getType(): Int = type

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.camera_c_media, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {

        // If mData is not a MediaCheesedBean, the cast yields null and nothing in the view is
        // bound.
        val bean = mData as? MediaCheesedBean
        bean?.let {
            val iv = viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_photo)
            iv.loadUrlWithSize(it.url, dimen, dimen)
            //视频处理
            if (it.isVideo){
                viewHolder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
                viewHolder.itemView.findViewById<TextView>(R.id.tv_duration).visibility = View.VISIBLE
                // The duration is in milliseconds and is shown as minutes:seconds, so 125000 is
                // shown as "02:05".
                viewHolder.itemView.findViewById<TextView>(R.id.tv_duration).text = formatHM(it.duration)
                viewHolder.itemView.setOnClickListener { v ->
                    val intent = Intent(v.context, VideoPreviewActivity::class.java)
                    intent.putExtra("camera_extra_video_path", it.url)
                    intent.putExtra("extra_is_from_camera", false)

                    (v.context as? BaseActivity)?.startActivityForResult(intent, 819)
                }
            }else{
                viewHolder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<TextView>(R.id.tv_duration).visibility = View.GONE
                // A positive cheesedIndex replaces the empty select icon with that number. A zero
                // or negative value shows the icon and hides the number.
                if (it.cheesedIndex > 0){
                    viewHolder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_num).text = it.cheesedIndex.toString()
                }else{
                    viewHolder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.VISIBLE
                    viewHolder.itemView.findViewById<TextView>(R.id.tv_num).visibility = View.GONE
                }
                viewHolder.itemView.setOnClickListener { _ ->
                    onCheesedCallback(it)
                }
            }

            // the mask swallows clicks so the item underneath cannot be selected
            if (it.isVideo && (it.duration > maxDuration || it.duration <= 5000)){
                viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_mask).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_mask).setOnClickListener {

                }
            }else if (it.showMask){
                viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_mask).visibility = View.VISIBLE
                viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_mask).setOnClickListener {

                }
            }else{
                viewHolder.itemView.findViewById<SquareImageView>(R.id.iv_mask).visibility = View.GONE
            }
        }
    }

    /**
     * Integer division drops the leftover milliseconds, so 59999 becomes "00:59". Minutes are not
     * rolled into hours, so 3725000 becomes "62:05".
     */
    private fun formatHM(duration: Int): String {
        val minute = duration / 1000 / 60
        val formatMinute = if (minute < 10) {
            "0$minute"
        } else {
            "$minute"
        }
        val second = duration / 1000 % 60
        val formatSecond = if (second < 10) {
            "0$second"
        } else {
            "$second"
        }

        return "$formatMinute:$formatSecond"
    }
}
