/*
 * Holds one picker row and caches its label view, applying the adapter's text colour once when the
 * holder is created.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.core.R

class Holder(view: View, textColor: Int) : RecyclerView.ViewHolder(view) {
    val label: TextView

    init {
        label = view.findViewById(R.id.tv_label)
        label.setTextColor(textColor)
    }

}
