/*
 * Base holder for MultiTypeAdapter; bind gets the position and full list, and bindWithPayloads
 * does nothing by default.
 */
package com.alvotec.core.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 多VH时，使用
 */
abstract class MultiTypeHolder<Data>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(position: Int, dataList: List<Data>)

    open fun bindWithPayloads(data: Data, payloads: MutableList<Any>) {

    }
}
