/*
 * Holds a list row's text view and check image, looked up once when the holder is created.
 */
package com.selvabex.business.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvabex.business.R

class IpHolder (view: View) : RecyclerView.ViewHolder(view)  {

    val tvContent: TextView = view.findViewById(R.id.tv_content)
    val ivCheck: ImageView = view.findViewById(R.id.iv_check)

}
