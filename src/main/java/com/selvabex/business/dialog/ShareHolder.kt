/*
 * Keeps one list row's icon and label views, looked up once when the holder is built so each bind
 * can reuse them.
 */
package com.selvabex.business.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvabex.business.R

class ShareHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mIvIcon: ImageView
    val mTvLabel: TextView

    init {
        mIvIcon = view.findViewById(R.id.iv_icon)
        mTvLabel = view.findViewById(R.id.tv_label)
    }
}
