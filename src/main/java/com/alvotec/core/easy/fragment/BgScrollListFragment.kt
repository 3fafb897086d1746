/*
 * Extends the list fragment to keep a running total of vertical scroll distance and pass each new
 * total to a registered callback, such as one that moves a background with the list. The total
 * adds up each scroll's dy and goes back to 0 when the list jumps to the top or is reset.
 */
package com.alvotec.core.easy.fragment

import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.log.L

/**
 * des:: 带背景滑动和列表滑动一致的Fragment
 */
abstract class BgScrollListFragment : BaseAbsListFragment() {

    private var mScrollDistance = 0f
    private var mSetBgScrollDistanceCB: ((scrollDistance:Float)->Unit)? = null

    override fun initPage() {
        super.initPage()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The total starts at 0 at initPage and adds up each delta: dy 30 then -10 gives
                // 20.
                mScrollDistance += dy
                L.d("scroll dy:$dy,allDistance:$mScrollDistance")
                mSetBgScrollDistanceCB?.let { it(mScrollDistance) }
            }
        })
    }

    override fun onScrollToTop() {
        // The jump to the top is not added up through dy, so the total is set to 0 directly.
        updateScrollDis(0f)
    }

    private fun updateScrollDis(scrollDis: Float) {
        L.d("updateScrollDis,$scrollDis")
        mScrollDistance = scrollDis
        mSetBgScrollDistanceCB?.let { it(scrollDis) }
    }

    fun setScrollDistanceCB(setDistanceCB: (scrollDistance: Float) -> Unit) {
        mSetBgScrollDistanceCB = setDistanceCB
    }

    fun resetScrollDistance() {
        mScrollDistance = 0f
        mSetBgScrollDistanceCB?.let { it(0f) }
    }


    fun scrollToTop() {
        doScrollToTop()
    }


}
