/*
 * Holds a row's text view and check icon, looked up once when the holder is created so each bind
 * can reuse them.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.jjg_crm.R

class OORHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvContent = view.findViewById<TextView>(R.id.tv_content)
    val ivCheck = view.findViewById<ImageView>(R.id.iv_check)

}
