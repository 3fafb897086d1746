/*
 * A footer row that says there is no more data, with text that can be overridden. Before binding,
 * setTipTextRes stores the text, and every bind applies it. As a linear decoration, it zeroes its
 * own spacing and draws no separator.
 */
package com.alvotec.core.easy

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.core.R

/**
 * @description: 暂无更多数据布局
 **/
internal class NoMoreCell: BaseRecyclerCell(Any()), ILinearDecoration {

    private var mStringRes: String? = null

    fun setTipTextRes(res: String?) {
        mStringRes = res
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        // The layout is inflated with a null root, which gives the view no layout params, so
        // full-width, wrap-content params are set right away.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.no_more_cell_layout, null)
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        // The params are set again on every bind, so a recycled view always has full width.
        viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A null tip leaves the text view's existing text unchanged.
        mStringRes?.let { viewHolder.setText(R.id.tv_no_more, it) }
    }

    override fun reloadResource() {
    }

    override fun releaseResource() {
    }

    override fun getType(): Int {
        return 2147483643
    }

    override fun setDecorationRect(pre: BaseRecyclerCell, next: BaseRecyclerCell,
                                   outRect: Rect, defaultRect: Rect): Boolean {
        // 重置间距
        outRect.set(0,0,0,0)
        // The spacing is forced to zero whatever defaultRect holds.
        return true
    }

    override fun drawDecoration(outRect: Rect, c: Canvas, itemView: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        // 不需要绘制外部间隔
        return true
    }
}
