/*
 * Abstract fragment that turns a subclass-supplied SwipeRefreshLayout and RecyclerView into a
 * pull-to-refresh list backed by an LmAdapter, with an optional go-to-top view. initPage gets the
 * views from the abstract hooks, builds the adapter, wires the refresh and scroll listeners and,
 * by default, schedules one refresh after the first layout pass. A refresh runs triggerRefresh,
 * then onRefresh, then the subclass's onDataRefresh, and the subclass must then call
 * onRefreshComplete to clear the spinner and mIsDataRefreshing. On each scroll the go-to-top view
 * is shown or hidden by comparing the last visible position with GoTopHolder.displayPosition, and
 * an optional interceptor can veto each change.
 */
package com.alvotec.core.easy.fragment

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvotec.core.R
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.alvotec.core.easy.IRefresh
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.log.L

/**
 * des:AbsListFragment
 */
abstract class BaseAbsListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    IRefresh {

    /**
     * Set to true when onRefresh hands off to onDataRefresh and back to false only in
     * onRefreshComplete; the first auto-refresh reads it so it does not start a second,
     * overlapping load.
     */
    protected var mIsDataRefreshing = false

    private var mGoTopHolder: GoTopHolder? = null
    protected lateinit var mRecyclerView: RecyclerView
    protected lateinit var mRefreshLayout: SwipeRefreshLayout
    protected lateinit var mAdapter: LmAdapter


    override fun initPage() {
        // initPage needs the fragment's view to exist; the !! throws if it is called before the
        // view is created or after it is destroyed.
        val root = view!!
        mRefreshLayout = getRefreshLayout(root)
        mRecyclerView = getRecyclerView(root)
        mRecyclerView.isVerticalScrollBarEnabled = enableScrollBar()
        mRefreshLayout.setColorSchemeColors(-12828083)

        mAdapter = initAdapter()
        initSwipeRefreshLayout(mRefreshLayout)
        initGoTopLogic()

        //init RecyclerView
        mAdapter.setSwipeRefreshLayout(mRefreshLayout)
        initRecycleView(mRecyclerView,mAdapter as BaseRecyclerAdapter)
        addListeners()
        // Subclasses return false from needFirstAutoRefresh to leave the first load to their own
        // code.
        if (needFirstAutoRefresh()) {
            triggerFirstRefresh(root)
        }

    }

    private fun initAdapter(): LmAdapter {
        return LmAdapter()
    }

    private fun initGoTopLogic() {
        // The default getGoTopHolder returns null, and then every go-to-top step (scroll check,
        // click handling) does nothing.
        mGoTopHolder = getGoTopHolder(view)
        mGoTopHolder?.let {
            val topView = it.topView
            // setTopView hides the view unless the interceptor vetoes that, and attaches the click
            // handler.
            setTopView(topView)
        }
    }

    private fun addListeners() {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkGoTop()
            }
        })
    }

    private fun setTopViewClick(topView: View) {
        topView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The list jumps to the top first, then the view is hidden; if the interceptor
                // returns true, the view's visibility is left as it is.
                doScrollToTop()
                mGoTopHolder?.let {
                    if (it.mInterceptListener != null) {
                        mGoTopHolder?.mInterceptListener?.let {
                            if (it.onTopViewDisplayChange(false)) return@onClick
                        }
                    }
                }
                topView.visibility = View.GONE
            }
        })
    }

    private fun checkRefresh(): Boolean {
        // A refresh runs only when the adapter reports neither its foot cell nor its loading cell
        // as showing.
        return !(mAdapter.isFootShowing() || mAdapter.isLoadingShowing())
    }

    private fun checkGoTop() {
        mGoTopHolder?.let {
            val lastVisibleItemPosition = findLastVisibleItemPosition()
            // The comparison is strict: with displayPosition 10, a last visible position of 11
            // shows the view and 10 hides it. An interceptor returning true leaves visibility
            // untouched.
            if (lastVisibleItemPosition > it.displayPosition) {
                if (it.mInterceptListener != null) {
                    it.mInterceptListener?.let {
                        if (it.onTopViewDisplayChange(true)) return
                    }
                }
                it.topView.visibility = View.VISIBLE
            } else {
                if (it.mInterceptListener != null) {
                    it.mInterceptListener?.let {
                        if (it.onTopViewDisplayChange(false)) return
                    }
                }
                it.topView.visibility = View.GONE
            }
        }
    }

    protected fun initSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
    }

    abstract fun onDataRefresh()

    protected fun initRecycleView(
        recyclerView: RecyclerView,
        adapter: BaseRecyclerAdapter
    ) {
        setLayoutManager(recyclerView)
        setItemDecoration(mAdapter)
        // Tapping retry on the error cell takes the same path as a pull, including the spinner and
        // checkRefresh.
        mAdapter.errorCell.setOnClickRetryListener { triggerRefresh() }
        recyclerView.adapter = adapter
    }

    protected fun findFirstVisibleItemPosition(): Int {
        var firstVisiblePosition = 0
        val layoutManager = mRecyclerView.layoutManager
        // Positions come only from a LinearLayoutManager; any other layout manager, or none, gives
        // 0.
        if (layoutManager is LinearLayoutManager) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        }
        return firstVisiblePosition
    }

    protected fun findLastVisibleItemPosition(): Int {
        // With no LinearLayoutManager this returns 0, so the go-to-top view never passes a
        // displayPosition of 0 or more.
        var lastVisiblePosition = 0
        val layoutManager = mRecyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }
        return lastVisiblePosition
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.onDestroyView()
    }

    override fun onRefresh() {
        L.i("onRefresh,isRefreshing:${mRefreshLayout.isRefreshing}")
        // When a refresh is blocked, onRefreshComplete runs at once so the spinner started by the
        // pull or by triggerRefresh does not keep spinning.
        if (checkRefresh()) {
            mIsDataRefreshing = true
            onDataRefresh()
        } else {
            onRefreshComplete()
        }
    }

    override fun onRefreshComplete() {
        L.i("onRefreshComplete")
        // Subclasses must call this when onDataRefresh finishes, whether it succeeded or failed.
        // Otherwise the spinner stays on and the first auto-refresh is skipped.
        mRefreshLayout.isRefreshing = false
        mIsDataRefreshing = false
    }

    /**
     * Set first auto refresh
     */
    open fun triggerFirstRefresh(root: View?) {
        // The check runs once, after the next layout pass; the listener removes itself first so
        // later layouts do not trigger it again.
        root?.let { it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                //If is refreshing see onRefresh
                if (!mRefreshLayout.isRefreshing && !mIsDataRefreshing) {
                    triggerRefresh()
                }
            }
        }) }
    }

    abstract fun getRefreshLayout(root: View): SwipeRefreshLayout

    abstract fun getRecyclerView(root: View): RecyclerView

    open fun getGoTopHolder(root: View?): GoTopHolder? {
        return null
    }

    /**
     * topView is mutable because setTopView swaps it. displayPosition is the adapter position the
     * last visible item must pass before the view is shown.
     */
    class GoTopHolder(var topView: View, var displayPosition : Int) {
        var mInterceptListener: OnTopDisplayChangeInterceptor? = null

        /**
         * set topicons display listener
         * @param listener the listener
         */
        fun setOnTopDisplayChangeInterceptor(
            listener: OnTopDisplayChangeInterceptor
        ) {
            mInterceptListener = listener
        }

        /**
         * OnTopDisplayChangeInterceptor
         */
        interface OnTopDisplayChangeInterceptor {
            /**
             * This callback occurs when the topicon is hidden or displayed
             *
             * @param isShow Whether to display
             * @return true : Intercept this changes.  false : not .
             */
            fun onTopViewDisplayChange(isShow: Boolean): Boolean
        }
    }

    open fun setItemDecoration(lmAdapter: LmAdapter) {

    }

    open fun setLayoutManager(recyclerView: RecyclerView) {
        // The default is a vertical LinearLayoutManager, which the visible-position helpers depend
        // on.
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    open fun setTopView(topView: View) {
        mGoTopHolder?.let {
            val interceptor = it.mInterceptListener
            // The current view is hidden before the new one is stored, unless the interceptor
            // vetoes that.
            if (interceptor == null || !interceptor.onTopViewDisplayChange(false)) {
                it.topView.visibility = View.GONE
            }
            it.topView = topView
            setTopViewClick(topView)
        }
    }

    open fun doScrollToTop() {
        // scrollToPosition jumps straight to the first item without animating, then the
        // onScrollToTop hook runs.
        mRecyclerView.scrollToPosition(0)
        onScrollToTop()
    }

    open fun onScrollToTop() {

    }

    open fun triggerRefresh() {
        // The spinner is shown first, then the same onRefresh path as a user pull runs, so
        // programmatic refreshes are also subject to checkRefresh.
        mRefreshLayout.isRefreshing = true
        onRefresh()
    }

    fun setPullToRefreshEnabled(enabled: Boolean) {
        mRefreshLayout.isEnabled = enabled
    }

    fun setEmptyCellBg(bgColor: Int) {
        mAdapter.setEmptyCellBg(bgColor)
    }

    fun setErrorCellBg(bgColor: Int) {
        mAdapter.setErrorCellBg(bgColor)
    }

    /**
     * 是否显示竖直滚动条,默认不显示
     * @return
     */
    open fun enableScrollBar(): Boolean {
        return false
    }

    /**
     * 默认刷新
     * @return
     */
    open fun needFirstAutoRefresh(): Boolean {
        return true
    }
}
