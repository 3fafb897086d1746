/*
 * Provides the load-more footer item: it inflates layout_recycler_load_more at full width and
 * wrapped height and binds nothing. Its decoration returns are the opposite of the empty cell's:
 * false for the rect and true for drawing.
 */
package com.alvotec.core.easy

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.core.R

class FooterCell: BaseRecyclerCell(Any()), ILinearDecoration {

    override fun getType(): Int {
        return Int.MAX_VALUE
    }

    override fun reloadResource() {
    }

    override fun releaseResource() {
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // It is inflated without a root, so the layout params are set explicitly on the next line.
        val footer = LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_load_more, null)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        footer.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return BaseRecyclerViewHolder(footer)
    }

    override fun setDecorationRect(
        pre: BaseRecyclerCell,
        next: BaseRecyclerCell,
        outRect: Rect,
        defaultRect: Rect
    ): Boolean {
        return false
    }

    override fun drawDecoration(
        outRect: Rect,
        c: Canvas,
        itemView: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ): Boolean {
        return true
    }
}
