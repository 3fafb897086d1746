/*
 * Drives a paged list screen: a refresh requests page 1 from a generic list endpoint, and
 * scrolling or dragging near the end requests the next page based on the last stored pagination.
 * Both requests run as coroutines on the fragment's lifecycle scope. The network call and JSON
 * parsing run on the IO dispatcher through mConvertFunction, and the cells built by the abstract
 * createCells/appendCells are added to the inherited adapter on Main. The first-page and last-page
 * responses, the load-more enable flag and the in-flight flag are shared by both paths and decide
 * whether another page may be requested. Subclasses supply the URL, request, response Type and
 * cells, and can override hooks to take over conversion, settling or error display.
 */
package com.alvotec.core.easy.fragment

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.alvotec.core.R
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.config.Config
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.ICommonApi
import com.alvotec.core.extension.BizFailedException
import com.alvotec.core.extension.NullDataException
import com.alvotec.core.extension.throwableToString
import com.alvotec.core.extension.throwableToStringForRetry
import com.alvotec.core.extension.toMap
import com.alvotec.core.log.L
import com.alvotec.core.net.http.RetrofitServiceManager
import com.alvotec.core.toast.ToastHelper
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * RecyclerAdapter的列表一体实现类。可以提供涵盖大部分常规需求的接口和能力。
 */
abstract class EasyListFragment : BgScrollListFragment() {

    /**
     * Parses the raw body with the subclass's getType() and returns the response only when
     * isSuccess() holds. A parsed but unsuccessful response throws BizFailedException with its
     * message, or "no message" when it has none. A null parse, as Gson gives for a null body,
     * throws NullDataException. Both exceptions reach the catch blocks of the refresh and
     * load-more closures.
     */
    internal val mConvertFunction =
        { it: String? ->
            var baseResponse = Gson().fromJson<BaseResponse<*>>(it, getType())
            if (baseResponse != null && baseResponse.isSuccess()) {
                // Runs on the IO dispatcher for every successful response, before the closures see
                // it.
                fillWhenCardsNull(baseResponse)
                (baseResponse as BaseResponse<*>?)!!
            } else if (baseResponse != null) {
                throw BizFailedException(baseResponse.message() ?: "no message")
            } else {
                throw NullDataException()
            }
        }

    override fun initPage() {
        super.initPage()
        addListener()
        // The first load is deferred through doOnNextFrame, after the listeners above are
        // attached.
        if (needFirstAutoRefresh()) {
            doOnNextFrame { initData() }
        }
    }


    override fun getRecyclerView(root: View): RecyclerView {
        return root.findViewById(R.id.base_list_recycle_view)
    }

    override fun getRefreshLayout(root: View): SwipeRefreshLayout {
        return root.findViewById(R.id.base_list_swipe)
    }


    /**
     * Passes the stored first page, so refreshData skips the loading placeholder once a page has
     * been settled. Before any page with a list has arrived it passes null, and the loading state
     * is shown as on the first load.
     */
    override fun onDataRefresh() {
        refreshData(mFirstPageListData)
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.layout_base_list_fragment
        mViewConfig.needImmersion = true
        mViewConfig.useDarkStatusTextColor = false
        mViewConfig.hideKeyboard = true
        mViewConfig.windowNoTitle = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mRecyclerView.removeOnScrollListener(mOnScrollListener)
    }

    /**
     * Returns null when there is no root, when getGoTopDisplayPosition() is -1 or lower (the
     * default), or when no top view is found. Otherwise the new holder is kept in mGoTopHolder so
     * that setOnTopDisplayChangeInterceptor can reach it later.
     */
    override fun getGoTopHolder(root: View?): BaseAbsListFragment.GoTopHolder? {
        if (root == null) {
            return null
        }
        val goTopPosition = getGoTopDisplayPosition()
        if (goTopPosition <= -1) {
            return null
        }
        val top = getTopView(root)
        return if (top == null) {
            null
        } else {
            mGoTopHolder = BaseAbsListFragment.GoTopHolder(top, goTopPosition)
            mGoTopHolder
        }
    }

    private fun addListener() {
        mRecyclerView.addOnScrollListener(mOnScrollListener)

        // Every ACTION_MOVE with non-zero coordinates runs checkLoadMore, so dragging a list that
        // fits on screen, and therefore never scrolls, can still start paging. Returning false
        // never intercepts, so the RecyclerView and its children keep receiving the gesture.
        mRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                L.d("onInterceptTouchEvent,mask:${e.actionMasked},x:${e.x},y:${e.y}")
                if (e.actionMasked == MotionEvent.ACTION_MOVE && (e.x != 0f || e.y != 0f)) {
                    checkLoadMore()
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

        })
    }

    private fun initData() {
        // Shows the swipe spinner and passes null, which makes refreshData show the loading
        // placeholder.
        mRefreshLayout.isRefreshing = true
        refreshData(null)
    }

    private fun refreshData(listData: BaseListResponse<Any>?) {

        // Returns quietly when the fragment is not attached to an activity.
        activity ?: return
        // Clears the in-flight flag, which checkLoadMore otherwise treats as a page still loading.
        setLoadingMore(false)
        // The loading placeholder appears only when the subclass does not settle responses itself,
        // no earlier data was passed, and state views are enabled.
        if (!settleResponseByOwn()) {
            if (listData == null) {
                if (mShowStateEnabled) {
                    mAdapter.showLoading(getHeaderCount())
                }
            }
        }

        // Whatever getParam returns has its paging fields overwritten, so a refresh always asks
        // for page 1 with getPageSize() rows.
        val param = getParam()
        param.page = 1
        param.page_size = getPageSize()

        // The closure keeps the fragment and the request, and runs on Main inside lifecycleScope.
        this.lifecycleScope.launch(Dispatchers.Main, block = EasyListFragmentRefreshDataClosure(this, param))
    }

    protected open fun getPageSize(): Int {
        return Config.PAGE_SIZE
    }

    protected abstract fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>?

    protected abstract fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>?

    protected open fun onRefreshCellsAdded() {

    }

    protected open fun onLoadMoreCellsAdded() {

    }

    protected open fun onLoadMoreFinish() {

    }

    /**
     * Receives the raw parsed response instead of any adapter update when settleResponseByOwn()
     * returns true.
     */
    protected open fun ownSettleResponse(response: BaseResponse<*>) {

    }

    protected open fun handleResponse(response: BaseListResponse<Any>) {

    }

    protected open fun settleResponseByOwn(): Boolean {
        return false
    }

    protected open fun isLoading(): Boolean {
        return mAdapter.isFootShowing() || mLoadingMore
    }

    protected open fun setLoadingMore(loadingMore: Boolean) {
        this.mLoadingMore = loadingMore
    }

    protected open fun setShowStateEnabled(enabled: Boolean) {
        mShowStateEnabled = enabled
    }


    /**
     * 第一次请求是否在请求成功回调前就处理
     */
    protected open fun handleResponseBeforeBindCell(
        response: BaseListResponse<Any>?,
        listRequest: BaseListRequest?
    ): Boolean {
        // Returning true skips settleResponse, so the subclass must then update the adapter
        // itself. The hook is called even when the converted response is null.
        return false
    }

    /**
     * 加载更多前获取到响应后是否在回调前就处理
     */
    protected open fun handleLoadMoreResponseBeforeBindCell(
        response: BaseListResponse<Any>?,
        listRequest: BaseListRequest?
    ): Boolean {
        return false
    }

    protected open fun getTopView(root: View): View? {
        return root.findViewById(R.id.v_go_top)
    }

    protected open fun getGoTopDisplayPosition(): Int {
        return -1
    }

    /**
     * Adapter index where the loading, empty and error states and the refreshed cells begin. Rows
     * before it are kept across refreshes.
     */
    protected open fun getHeaderCount(): Int {
        return 0
    }

    /**
     * Used only when convertByOwn() returns true. Returning null makes the closures drop the page.
     */
    protected open fun convertBaseResp(response: BaseResponse<*>?): BaseListResponse<Any>? {
        return null
    }

    protected open fun convertByOwn(): Boolean {
        return false
    }

    protected open fun fillWhenCardsNull(baseResponse: BaseResponse<*>) {
        if (baseResponse is BaseListResponse<*>) {
            if (baseResponse.data?.list == null) {
                baseResponse.data?.list = null
            }
        }
    }

    /**
     * 刷新请求失败但是又想展示数据，则返回true
     */
    protected open fun handleRefreshError(throwable: Throwable): Boolean {
        return false
    }

    /**
     * 当默认处理刷新错误时，是否需要展示错误状态界面
     */
    protected open fun handleRefreshErrorDisplay(
        throwable: Throwable,
        listRequest: BaseListRequest
    ): Boolean {
        // With the default true, any refresh failure replaces the list with the error state, even
        // when rows are already shown.
        return true
    }

    protected open fun canLoadMore(): Boolean {
        return true
    }

    /**
     * With current_page 2 and total_page 5 the result is true, and with 5 of 5 it is false. When
     * pagination exists but either page field is null, the result falls back to whether this
     * page's list is non-empty. A response without pagination disables paging.
     */
    protected open fun isLoadMoreEnable(listData: BaseListResponse<Any>?): Boolean {
        listData ?: return false
        if (listData.data?.pagination == null) {
            return false
        }
        val pagination = listData.data?.pagination
        if (pagination != null) {
            val currentPage = pagination.current_page
            val totalPage = pagination.total_page
            if (currentPage != null && totalPage != null) {
                return currentPage < totalPage
            }
        }
        // 分页信息不完整时，按本页是否有数据判断
        return listData.data?.list?.isNotEmpty() == true
    }

    protected fun setLoadMoreEnabled(enableLoadMore: Boolean) {
        mEnableLoadMore = enableLoadMore
    }

    /**
     * Does nothing while paging is disabled, the list is empty, any footer or state view is
     * showing, a refresh or page load is in flight, or canLoadMore() refuses.
     */
    protected open fun checkLoadMore() {

        if (!mEnableLoadMore || mAdapter.itemCount == 0 || mAdapter.isFootShowing() || mAdapter.isEmpty() || mAdapter.isError()
            || mAdapter.isLoadingShowing() || mAdapter.isNoMoreShowing() || !canLoadMore()
            || mRefreshLayout.isRefreshing || mLoadingMore) {
            return
        }

        // 距离列表末尾不足 PRELOAD_SIZE 行时预加载下一页
        var shouldMore = false
        when (val layoutManager = mRecyclerView.layoutManager) {
            is LinearLayoutManager -> {
                // With 50 items the threshold is 50 - 1 - 10 = 39, so a last visible index of 39
                // or more requests the next page.
                shouldMore =
                    layoutManager.findLastVisibleItemPosition() >= mAdapter.itemCount - 1 - PRELOAD_SIZE
            }
            is GridLayoutManager -> {
                shouldMore =
                    layoutManager.findLastVisibleItemPosition() >= mAdapter.itemCount - 1 - layoutManager.spanCount * PRELOAD_SIZE
            }
            is StaggeredGridLayoutManager -> {
                // Any span counts. With 2 spans and 50 items the threshold is 50 - 1 - 20 = 29.
                shouldMore =
                    layoutManager.findLastVisibleItemPositions(null)
                        .any {
                            it >= mAdapter.itemCount - 1 - layoutManager.spanCount * PRELOAD_SIZE
                        }
            }
            else -> {
            }
        }
        if (shouldMore) onLoadMore()
    }

    protected open fun onLoadMore() {
        // The flag is set first, so the scroll and touch events that keep arriving are stopped by
        // checkLoadMore until the closure clears the flag in its finally block.
        setLoadingMore(true)
        if (mLastPageListData?.data?.pagination == null) {
            return
        }

        //遇到最后一页时，需要设置上锁
        if (mLastPageListData?.data?.pagination?.current_page != null && mLastPageListData?.data?.pagination?.total_page != null &&
            mLastPageListData?.data?.pagination?.current_page == mLastPageListData?.data?.pagination?.total_page
        ) {
            return
        }

        val param = getParam()
        // The next page follows the last stored page: a current_page of 3 requests page 4, and a
        // missing current_page requests page 1.
        param.page = (mLastPageListData?.data?.pagination?.current_page ?: 0) + 1
        param.page_size = getPageSize()

        this.lifecycleScope.launch(Dispatchers.Main, block = EasyListFragmentOnLoadMoreClosure(this, param))
    }

    internal fun settleLoadMoreResponse(response: BaseListResponse<Any>) {
        // When appendCells returns null, the page is ignored and mLastPageListData is not
        // advanced, so the same page number is asked for again next time.
        val cells = appendCells(response)
        if (cells == null) {
            return
        }

        mAdapter.addAll(cells)
        // Later page numbers and the end-of-list check are based on this response.
        mLastPageListData = response
        setLoadMoreEnabled(isLoadMoreEnable(response))
        showNoMoreContent()
        onLoadMoreCellsAdded()
        checkLoadMore()
    }

    protected fun clearAll() {
        // Dropping the first page makes the next onDataRefresh show the loading placeholder again.
        mFirstPageListData = null
        mAdapter.clearAll()
    }

    private fun showNoMoreContent() {
        // The no-more footer appears only after paging has been turned off and the subclass has
        // opted in through setNoMoreContent(true).
        if (!mEnableLoadMore && mIsNoMoreContent) {
            mAdapter.showNoMoreContent(getNoMoreContentTextResId())
        }
    }

    protected open fun getNoMoreContentTextResId(): Int {
        return 0
    }

    protected open fun getCustomEmptyIconResId(): Int {
        return 0
    }

    protected open fun getCustomEmptyTextResId(): Int {
        return 0
    }


    /**
     * 设置全部更新，或者说更新第1页数据，这样整个列表都会被新创建的cell替换
     */
    open fun setRefreshAll(refreshAll: Boolean) {
        mRefreshAll = refreshAll
    }

    /**
     * 其它部分接口需要和此方法搭配使用，否则效果会不符合预期
     */
    open fun setForceRefreshEnabled(forceRefreshEnabled: Boolean) {
        mForceRefreshEnabled = forceRefreshEnabled
    }

    internal fun settleResponse(response: BaseListResponse<Any>) {
        // Only a response with a non-null data.list produces cells and replaces the stored first
        // and last pages. Otherwise the stored pages are kept and the empty state is shown.
        var list: List<BaseRecyclerCell>? = null
        if (response.data?.list != null) {
            list = createCells(response)
            mFirstPageListData = response
            mLastPageListData = mFirstPageListData
        }

        mAdapter.beginChange()
        mAdapter.hideEmpty()
        mAdapter.hideLoading()
        mAdapter.hideError()
        if (list != null) {
            // By default the new cells go through smartSet, and the rest of the update runs in its
            // finish callback. With force-refresh or refresh-all on, every row after the headers
            // is removed and the new cells are added in their place.
            if (!mForceRefreshEnabled && !mRefreshAll) {
                mAdapter.smartSet(getHeaderCount(), list,
                    object : BaseRecyclerAdapter.OnSmartSetFinishListener {
                        override fun onSmartSetFinish() {
                            setLoadMoreEnabled(isLoadMoreEnable(response))
                            // The empty state appears when only header rows remain, for example a
                            // header count of 1 with a page that produced no cells.
                            if (mAdapter.itemCount <= getHeaderCount()) {
                                if (mShowStateEnabled) {
                                    mAdapter.showEmpty(
                                        getHeaderCount(),
                                        getCustomEmptyIconResId(),
                                        getCustomEmptyTextResId()
                                    )
                                }
                            }
                            mAdapter.endChange(false)
                            onRefreshCellsAdded()
                            mAdapter.notifyDataSetChanged()
                        }
                    })
            } else {
                //重置headerCount下的的所有数据，使用下面这种方案，要注意smartSet也要相应处理
                mAdapter.remove(getHeaderCount(), mAdapter.itemCount - 1)
                mAdapter.addAll(getHeaderCount(), list)
                if (mAdapter.itemCount <= getHeaderCount()) {
                    if (mShowStateEnabled) {
                        mAdapter.showEmpty(getHeaderCount())
                    }
                }
                // Refresh-all ends the change with false and notifies the whole data set.
                // Force-refresh alone ends it with true and does no full notify.
                if (mRefreshAll) {
                    mAdapter.endChange(false)
                    mAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.endChange(true)
                }
                onRefreshCellsAdded()
                setLoadMoreEnabled(isLoadMoreEnable(response))
            }
            showNoMoreContent()
        } else {
            // This branch shows the empty state even when mShowStateEnabled is false.
            mAdapter.showEmpty(
                getHeaderCount(),
                getCustomEmptyIconResId(),
                getCustomEmptyTextResId()
            )
            mAdapter.endChange(false)
            mAdapter.notifyDataSetChanged()

            setLoadMoreEnabled(isLoadMoreEnable(response))
        }

        // Runs after settling, so a first page shorter than the viewport can request page 2
        // without any scroll.
        checkLoadMore()
        // Called last, after the cells and the load-more flag have been updated.
        handleResponse(response)
    }

    open fun addCell(index: Int, item: BaseRecyclerCell) {
        mAdapter.add(index, item)
    }

    open fun setOnTopDisplayChangeInterceptor(listener: BaseAbsListFragment.GoTopHolder.OnTopDisplayChangeInterceptor) {
        mGoTopHolder?.setOnTopDisplayChangeInterceptor(listener)
    }

    open fun setNeedFilterDuplicate(needFilter: Boolean) {
        mAdapter.setNeedFilterDuplicate(needFilter)
    }

    open fun setDataComparator(comparator: BaseRecyclerAdapter.DataComparator) {
        mAdapter.setDataComparator(comparator)
    }

    protected abstract fun getUrl(): String

    protected open fun usePostMethod(): Boolean {
        return false
    }

    /**
     * Gson builds the response from this Type. Types that do not yield a BaseListResponse are
     * turned into null by the default conversion and dropped.
     */
    protected abstract fun getType(): Type

    protected abstract fun getParam(): BaseListRequest

    /**
     * Left empty, because the first load is started from initPage.
     */
    override fun triggerFirstRefresh(root: View?) {}

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        // Visibility is updated on every callback, including the (0, 0) calls after layout.
        // Load-more and onListScrolled run only on real movement.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkVisibleChange()
            if (dx != 0 || dy != 0) {
                checkLoadMore()
                onListScrolled(recyclerView, dx, dy)
            }
        }
    }

    private var mGoTopHolder: BaseAbsListFragment.GoTopHolder? = null

    protected open fun onListScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    private fun checkVisibleChange() {
        val layoutManager = mRecyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            checkVisibleChange(layoutManager)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            checkVisibleChange(layoutManager)
        }
    }

    private fun checkVisibleChange(sgl: StaggeredGridLayoutManager) {
        checkVisibleChange(sgl.findFirstVisibleItemPositions(null)[0],
            sgl.findLastVisibleItemPositions(null)[0])
    }

    private fun checkVisibleChange(llm: LinearLayoutManager) {
        checkVisibleChange(llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition())
    }

    /**
     * Only the edge cells are updated. With first = 3 and last = 8, cells 3 and 8 become shown,
     * while cells 2 and 9, just outside the window, become hidden.
     */
    private fun checkVisibleChange(first: Int, last: Int) {
        val adapter = mAdapter
        val firstCell = adapter.getItem(first)
        val lastCell = adapter.getItem(last)
        firstCell?.shown = true
        if (first > 0) {
            adapter.getItem(first - 1)?.shown = false
        }
        lastCell?.shown = true
        if (last < adapter.itemCount - 1) {
            adapter.getItem(last + 1)?.shown = false
        }
    }

    /**
     * Starts true and is recomputed with isLoadMoreEnable after each settled page.
     */
    private var mEnableLoadMore = true
    private var mIsNoMoreContent = false
    private var mForceRefreshEnabled = false
    /**
     * Cleared after the first refresh attempt, whether it succeeds or fails.
     */
    internal var mFirstRequest = true
    internal var mShowStateEnabled = true
    /**
     * Latest page appended, which onLoadMore uses to compute the next page number.
     */
    private var mLastPageListData: BaseListResponse<Any>? = null
    private var mFirstPageListData: BaseListResponse<Any>? = null
    /**
     * True while a next-page request is in flight. It is cleared by refreshData and by the
     * load-more closure's finally block.
     */
    private var mLoadingMore = false
    private var mRefreshAll = false

    companion object {
        /**
         * Rows (rows per span for staggered layouts) from the end of the list at which the next
         * page is requested.
         */
        private const val PRELOAD_SIZE = 10
    }

    fun setNoMoreContent(noMoreContent: Boolean) {
        mIsNoMoreContent = noMoreContent
    }

    /**
     * Loads one next page: it fetches and parses on IO, then appends through
     * settleLoadMoreResponse unless one of the subclass hooks takes over. Errors become toasts,
     * and the finally block always clears the in-flight flag and hides the footer, even after
     * cancellation or an early return.
     */
    private class EasyListFragmentOnLoadMoreClosure(
        private val fragment: EasyListFragment,
        private val listRequest: BaseListRequest
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            try {
                // usePostMethod() chooses between a POST with the request object as body and a GET
                // with the request's fields as a map.
                val response = withContext(Dispatchers.IO) {
                    fragment.mConvertFunction(
                        if (fragment.usePostMethod()) RetrofitServiceManager.create(ICommonApi::class.java)
                            .commonListServiceByPost(fragment.getUrl(), listRequest)
                        else RetrofitServiceManager.create(ICommonApi::class.java)
                            .commonListService(fragment.getUrl(), listRequest.toMap() as Map<String, Any>)
                    )
                }
                // This early return still runs the finally block, so the subclass's own handling
                // leaves no footer behind.
                if(fragment.settleResponseByOwn()){
                    fragment.ownSettleResponse(response)
                    return
                }
                var baseListResponse: BaseListResponse<Any>? = null
                if (fragment.convertByOwn()) {
                    baseListResponse = fragment.convertBaseResp(response)
                } else {
                    baseListResponse = response as? BaseListResponse<Any>
                }
                if (baseListResponse != null
                    && !fragment.handleLoadMoreResponseBeforeBindCell(baseListResponse, listRequest)
                ) {
                    fragment.settleLoadMoreResponse(baseListResponse)
                }
            } catch (e: Exception) {
                // Cancellation ends silently. A business failure toasts the server message, and
                // any other exception toasts its converted text.
                when (e) {
                    is CancellationException -> {
                    }// nothing to do
                    is BizFailedException -> ToastHelper.show(e.message, 0)
                    else -> ToastHelper.show(throwableToString(e), 0)
                }
            } finally {
                fragment.setLoadingMore(false)

                fragment.mAdapter.hideFooter()
                fragment.onLoadMoreFinish()
            }
        }
    }

    /**
     * Loads page 1 and settles it into the adapter, or hands it to the subclass hooks. On failure
     * it chooses between suppressing the error, showing the error state and showing a toast. The
     * finally block always stops the spinner and hides the loading and footer views.
     */
    private class EasyListFragmentRefreshDataClosure(
        private val fragment: EasyListFragment,
        private val listRequest: BaseListRequest
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // Records that the server message was already toasted, so the generic toast at the end
            // is not shown as well.
            var bizError = false
            try {
                val response = withContext(Dispatchers.IO) {
                    fragment.mConvertFunction(
                        if (fragment.usePostMethod()) RetrofitServiceManager.create(ICommonApi::class.java)
                            .commonListServiceByPost(fragment.getUrl(), listRequest)
                        else RetrofitServiceManager.create(ICommonApi::class.java)
                            .commonListService(fragment.getUrl(), listRequest.toMap() as Map<String, Any>)
                    )
                }
                if(fragment.settleResponseByOwn()){
                    fragment.ownSettleResponse(response)
                }else{
                    var baseListResponse: BaseListResponse<Any>? = null
                    if (fragment.convertByOwn()) {
                        baseListResponse = fragment.convertBaseResp(response)
                    }else{
                        baseListResponse = response as? BaseListResponse<Any>
                    }
                    if (fragment.handleResponseBeforeBindCell(baseListResponse,listRequest).not()
                        && baseListResponse != null
                    ) {
                        fragment.settleResponse(baseListResponse)
                    }
                }

                fragment.mFirstRequest = false
            } catch (e: Exception) {
                // When the subclass handles the error, nothing is displayed, but the finally block
                // still resets the views.
                if (fragment.handleRefreshError(e)) {
                    return
                }
                when (e) {
                    is BizFailedException -> { // 业务异常
                        ToastHelper.show(e.message, 0)
                        bizError = true
                    }
                }
                // With the default hook the error state is always shown and the toast below is
                // skipped.
                if (fragment.handleRefreshErrorDisplay(e, listRequest)) {
                    fragment.mAdapter.showError(
                        fragment.getHeaderCount(),
                        throwableToString(e),
                        retryTips = throwableToStringForRetry(e)
                    )
                    return
                }
                // 展示错误页面
                if (fragment.mShowStateEnabled && fragment.mAdapter.itemCount <= fragment.getHeaderCount()) {
                    fragment.mAdapter.showError(
                        fragment.getHeaderCount(),
                        throwableToString(e),
                        retryTips = throwableToStringForRetry(e)
                    )
                    return
                }

                if (!bizError) {
                    ToastHelper.show(throwableToString(e), 0)
                }
            } finally {
                // Stops the spinner and hides the loading and footer views on success, failure and
                // cancellation.
                fragment.mFirstRequest = false
                fragment.mAdapter.hideLoading()
                fragment.mAdapter.hideFooter()
                fragment.mRefreshLayout.isRefreshing = false
            }
        }
    }

}
