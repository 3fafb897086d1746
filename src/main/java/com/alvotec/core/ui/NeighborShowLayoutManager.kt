/*
 * Lays out adapter items side by side in an endless horizontal loop, so that the item in the
 * middle sits between slices of its neighbours. Every layout and every scroll goes through
 * layoutChildren. It derives the first visible position and its left edge from the single running
 * offset mMoveOffset, wraps that offset by the total strip width, then scraps all views and places
 * them again from scratch. The item width is measured once from position 0 and reused for every
 * item, so items are expected to share one width. mFocusPos is recomputed on each pass and read
 * back only through findFocusItemPosition.
 */
package com.alvotec.core.ui

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 这里使用了 RecyclerView 说明是一个无线轮播View。
 */
class NeighborShowLayoutManager(private val neighborInterval: Int, private val neighborShowLength: Int) :
        RecyclerView.LayoutManager() {

    /**
     * Decorated width of position 0, margins included; 0 means not yet measured, and
     * findChildWidth fills it in on the first layout.
     */
    private var mChildWidth = 0
    private var mFocusPos: Int = 0

    /**
     * 控制滑动的距离
     */
    private var mMoveOffset = neighborShowLength + neighborInterval

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = LinearSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    override fun scrollToPosition(position: Int) {
        // Rebuilds the offset from its starting value so that the given position lands where item
        // 0 starts: with child width 100 and interval 10, position 1 gives 60 - 110 = -50, which
        // layoutChildren turns into item 1 at left 60. Before the first layout the width is still
        // 0, so only the reset happens.
        mMoveOffset = neighborShowLength + neighborInterval
        if (mChildWidth > 0) {
            mMoveOffset -= position * (mChildWidth + neighborInterval)
        }
        requestLayout()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items the views are cleared before layoutChildren runs, since that method asks
        // the recycler for position 0.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        layoutChildren(recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (dx == 0 || childCount == 0) {
            return 0
        }
        // A single item keeps its offset and so stays put, yet dx is still reported as fully
        // consumed, so the carousel never hits a scroll edge.
        if (state.itemCount > 1) {
            mMoveOffset -= dx
        }
        layoutChildren(recycler, state)
        return dx
    }

    private fun layoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        findChildWidth(recycler)
        val totalWidth = getTotalWidth(state)
        //边界处理
        if (totalWidth > 0) {
            // Kotlin's % keeps the sign of the offset, so it stays strictly between -totalWidth
            // and totalWidth and scrolling wraps around endlessly.
            mMoveOffset %= totalWidth
        }

        detachAndScrapAttachedViews(recycler)
        val interval = mChildWidth + neighborInterval

        //滚动前位置
        val oldPosition = if (mMoveOffset < 0) {
            -mMoveOffset / interval
        } else {
            // A negative offset counts whole intervals scrolled left from position 0, and a
            // positive one counts back from the last item: offset 60 with interval 110 and 2 items
            // gives 2 - 1 - 0 = 1.
            state.itemCount - 1 - mMoveOffset / interval
        }
        //第一个item剩余的宽度
        var firstRemainWidth = mMoveOffset % interval
        val positiveRemainWidth = if (firstRemainWidth < 0) {
            firstRemainWidth + interval
        } else {
            firstRemainWidth
        }
        // Focus moves to the next position, wrapping to 0 after the last, when less than half an
        // interval remains; with remainder 60 and interval 110, 60 is not below 55, so focus stays
        // at oldPosition.
        mFocusPos = if (positiveRemainWidth < interval / 2) {
            if (oldPosition == state.itemCount - 1) {
                0
            } else {
                oldPosition + 1
            }
        } else {
            oldPosition
        }

        if (state.itemCount == 1) {
            layoutChild(recycler, oldPosition, neighborInterval + neighborShowLength)
            return
        }

        // Turns the remainder into a left edge at or before 0, so the first placed item is partly
        // off screen: 60 becomes -50.
        if (firstRemainWidth >= 0) {
            firstRemainWidth -= interval
        }

        if (oldPosition == state.itemCount - 1) {
            // 最后一个在最左边，后面从第 0 个开始接着排
            layoutChild(recycler, oldPosition, firstRemainWidth)
            var nextWidth = firstRemainWidth + interval
            for (i in 0 until state.itemCount) {
                layoutChild(recycler, i, nextWidth)
                nextWidth += interval
                // Placement stops once the next left edge passes one child width plus two
                // neighbour strips, which is 220 for width 100 and strips of 60.
                if (nextWidth > mChildWidth + (neighborShowLength + neighborInterval) * 2) {
                    return
                }
            }
            return
        }

        var curFirstRemainWidth = firstRemainWidth
        for (i in oldPosition until state.itemCount) {
            layoutChild(recycler, i, curFirstRemainWidth)
            curFirstRemainWidth += interval
            if (curFirstRemainWidth > mChildWidth + (neighborShowLength + neighborInterval) * 2) {
                break
            }
        }

        // When the second-to-last item comes first, the loop ends at the last item, so position 0
        // is placed after it to fill the trailing neighbour slot.
        if (oldPosition == state.itemCount - 2) {
            layoutChild(recycler, 0, curFirstRemainWidth)
        }
    }

    private fun layoutChild(recycler: RecyclerView.Recycler, pos: Int, startOffset: Int) {
        val view = recycler.getViewForPosition(pos)
        addView(view)
        // Both neighbour strips count as used width, so an item that fills its parent is measured
        // to the width left over for the middle slot.
        measureChildWithMargins(view, (neighborShowLength + neighborInterval) * 2, 0)
        val top = paddingTop
        // Only paddingTop is applied; the left edge is the computed offset as it stands.
        layoutDecoratedWithMargins(view, startOffset, top, startOffset + getDecoratedMeasurementHorizontal(view), top + getDecoratedMeasurementVertical(view))
    }

    private fun findChildWidth(recycler: RecyclerView.Recycler) {
        if (mChildWidth == 0) {
            val view = recycler.getViewForPosition(0)
            //这里拿到第一个ItemView，并measure它，为什么要这么做呢？因为这样才能拿到它的宽度
            //在RecyclerView中，每个ChildView都是依靠LayoutManager来进行measure和layout的
            measureChildWithMargins(view, (neighborShowLength + neighborInterval) * 2, 0)
            mChildWidth = getDecoratedMeasurementHorizontal(view)
        }
    }

    private fun getTotalWidth(state: RecyclerView.State) = state.itemCount * (mChildWidth + neighborInterval)

    /**
     * Measured width plus item decorations and horizontal margins; every interval is built from
     * this value.
     */
    private fun getDecoratedMeasurementHorizontal(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
    }

    private fun getDecoratedMeasurementVertical(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
    }

    /**
     * 兼容Recyclerview增加的方法：获取当前中间的Item pos
     */
    fun findFocusItemPosition(): Int {
        return mFocusPos
    }
}
