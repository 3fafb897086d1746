/*
 * Row holder for an order list. It looks up the order-number text, check icon and submit-time text
 * once, so binding does not search the row again.
 */
package com.selvabex.business.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.R

internal class OrderHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvOrderNum: TextView = itemView.findViewById(R.id.tv_order_num)
    val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
    val tvSubmitTime: TextView = itemView.findViewById(R.id.tv_submit_time)
}
