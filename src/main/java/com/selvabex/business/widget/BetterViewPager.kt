/*
 * Stops the pager from taking horizontal drags that nested RecyclerViews should handle, by
 * reporting such lists as able to scroll.
 */
package com.selvabex.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.ui.NeighborShowLayoutManager
import com.alvotec.core.ui.view.FixBugViewPager

/**
 * 防止 viewpager 和其他中的RecyclerView 横向滑动出现错误滑动
 */
class BetterViewPager @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FixBugViewPager(context, attrs) {

    /**
     * For RecyclerViews dx is ignored, so a horizontal list claims the drag even at its first or
     * last item.
     */
    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v != null && v.visibility != View.VISIBLE) return false

        if (v != this && v is RecyclerView) {
            // A vertical LinearLayoutManager returns false without asking super; other layout
            // managers fall through to super.
            when (val layoutManager = v.layoutManager) {
                // 横向滚动的列表交给子 View 处理
                is NeighborShowLayoutManager -> return true

                is LinearLayoutManager -> return layoutManager.orientation == LinearLayoutManager.HORIZONTAL
            }
        }
        return super.canScroll(v, checkV, dx, x, y)
    }

}
