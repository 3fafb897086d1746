/*
 * Holds the selection icon and name label of an item_buy_content row, looked up once at creation
 * for BuyContentAdapter to fill on bind.
 */
package com.selvabex.business.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R

class BuyContentHolder constructor(
        view: View
) : RecyclerView.ViewHolder(view) {
    val ivChoose: ImageView = view.findViewById(R.id.iv_img)
    val tvName: TextView = view.findViewById(R.id.tv_name)
}
