/*
 * Watches a RecyclerView for scrolling and drag moves and calls the load-more callback once the
 * last visible item comes within preLoadSize rows of the end. It also wires an optional
 * SwipeRefreshLayout to the refresh callback. registerCallback attaches these listeners and
 * unregisterCallback detaches them. checkLoadMore never sets the loading flag itself; the flag
 * keeps the value last given to setLoadMore. No load is requested while that flag is true, while
 * the layout is refreshing, or while the adapter is empty.
 */
package com.alvotec.core.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvotec.core.R

/**
 * Recyclerview 上拉加载帮助类
 */
class RVLoadMoreHelper(
    private val adapter: RecyclerView.Adapter<*>,
    //RecyclerView对象
    private val recyclerView: RecyclerView?,
    // 是否支持下拉刷新
    private val refreshLayout: SwipeRefreshLayout? = null,
    // 预加载的数量，距底部还剩该数量时提前加载数据
    private val preLoadSize: Int = 5,
    // 加载更多回调接口
    private val loadMoreCallback: (() -> Unit)? = null,
    // 下拉刷新回调接口
    private val refreshCallback: (() -> Unit)? = null
) : SwipeRefreshLayout.OnRefreshListener {
    //是否正在加载
    @Volatile
    private var isLoadMore: Boolean = false

    // 对RecyclerView的滑动进行监听，主要是监听加载更多
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only real movement triggers a check, so the zero-offset scroll event sent after a
            // layout is ignored.
            if (dx != 0 || dy != 0) {
                checkLoadMore()
            }
        }
    }

    // 对RecyclerView的触摸事件进行监听，主要是监听加载更多
    private val mOnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (MotionEvent.ACTION_MOVE == e.actionMasked && (e.x != 0f || e.y != 0f)) {
                checkLoadMore()
            }
            // Returning false leaves the gesture to the RecyclerView, so this listener only
            // observes moves.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    fun setLoadMore(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
    }

    override fun onRefresh() {
        // The spinner stays shown until isRefreshing is set back to false elsewhere.
        refreshLayout?.isRefreshing = true
        refreshCallback?.invoke()
    }

    fun registerCallback() {
        recyclerView?.addOnScrollListener(mOnScrollListener)
        recyclerView?.addOnItemTouchListener(mOnItemTouchListener)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setColorSchemeResources(
                R.color.colorPrimary
        )
    }

    fun unregisterCallback() {
        recyclerView?.removeOnScrollListener(mOnScrollListener)
        recyclerView?.removeOnItemTouchListener(mOnItemTouchListener)
        refreshLayout?.setOnRefreshListener(null)
    }

    private fun checkLoadMore() {
        // Without a load-more callback there is nothing to trigger.
        loadMoreCallback ?: return

        if (isLoadMore || adapter.itemCount == 0
                ||
                refreshLayout?.isRefreshing == true
        ) return

        var shouldLoadMore = false
        // A null RecyclerView, a missing layout manager or another manager type leaves
        // shouldLoadMore false.
        recyclerView?.layoutManager?.let {
            when {
                // With 20 items and preLoadSize 5, a load is requested once the last visible
                // position reaches 14.
                it is LinearLayoutManager -> shouldLoadMore = it.findLastVisibleItemPosition()>=adapter.itemCount - 1 - preLoadSize
                it is GridLayoutManager -> shouldLoadMore = it.findLastVisibleItemPosition() >= adapter.itemCount - 1 - preLoadSize * it.spanCount

                it is StaggeredGridLayoutManager -> {
                    val spanCount = it.spanCount
                    // Passing null makes the manager allocate an array with one last visible
                    // position per span; any one of them near the end is enough.
                    val lastVisibleItemPositions = it.findLastVisibleItemPositions(null)
                    // The threshold widens with the span count, so 5 rows of 2 spans means within
                    // 10 items of the end.
                    val tailSize = preLoadSize * spanCount
                    for (pos in lastVisibleItemPositions) {
                        if (pos >= adapter.itemCount - 1 - tailSize) {
                            shouldLoadMore = true
                            break
                        }
                    }
                }
            }
        }
        if (shouldLoadMore) {
            // The callback fires again on each later scroll or move near the end until
            // setLoadMore(true) is called.
            loadMoreCallback.invoke()
        }
    }
}
