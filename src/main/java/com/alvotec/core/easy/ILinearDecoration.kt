/*
 * Lets a cell set its own spacing from its neighbours and a default rect, and do its own
 * decoration drawing; both methods return a Boolean flag.
 */
package com.alvotec.core.easy

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface ILinearDecoration {

    fun setDecorationRect(pre: BaseRecyclerCell, next: BaseRecyclerCell, outRect: Rect, defaultRect: Rect): Boolean

    fun drawDecoration(outRect: Rect, c: Canvas, itemView: View, parent: RecyclerView, state: RecyclerView.State): Boolean

}
