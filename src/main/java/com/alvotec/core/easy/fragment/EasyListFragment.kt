package com.alvotec.core.easy.fragment

import com.google.gson.Gson
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.ICommonApi
import com.alvotec.core.extension.BizFailedException
import com.alvotec.core.extension.throwableToString
import com.alvotec.core.extension.throwableToStringForRetry
import com.alvotec.core.extension.toMap
import com.alvotec.core.net.http.RetrofitServiceManager
import com.alvotec.core.toast.ToastHelper
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 提供简易接口支持
 */
abstract class EasyListFragment : ListFragment() {

    /**
     * 创建所有数据
     */
    protected abstract fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>

    /**
     * 加载更的数据
     */
    protected abstract fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>

    protected abstract fun usePostMethod(): Boolean

    protected abstract fun settleResponseByOwn(): Boolean

    protected abstract fun ownSettleResponse(response: BaseResponse<*>)

    protected abstract fun getUrl(): String

    protected abstract fun getParam(): BaseListRequest

    protected abstract fun getType(): Type

    protected abstract fun convertByOwn(): Boolean

    protected abstract fun convertBaseResp(response: BaseResponse<*>?): BaseListResponse<Any>

    protected open fun fillWhenCardsNull(baseResponse: BaseResponse<*>) {
    }

    /**
     * 刷新之前的处理
     */
    protected open fun handleResponseBeforeBindCell(
        response: BaseListResponse<Any>?,
        listRequest: BaseListRequest?
    ): Boolean {
        return false
    }

    open fun handleRefreshError(e: Throwable): Boolean{
        return false
    }

    open fun handleRefreshErrorDisplay(e:Throwable,request: BaseListRequest):Boolean{
        return false
    }

    /**
     * 加载之前的处理
     */
    protected open fun handleLoadMoreResponseBeforeBindCell(
        response: BaseListResponse<Any>?,
        listRequest: BaseListRequest?
    ): Boolean {
        return false
    }

    /**
     * 加载更多结束后回调
     */
    open fun onLoadMoreFinish() {
    }

    /**
     * 把接口返回的字符串按 getType() 解析为响应对象
     */
    private val mConvertFunction: (bareResponse: String) -> BaseResponse<*> = { bareResponse ->
        val type = getType()
        Gson().fromJson<BaseListResponse<*>>(bareResponse, type)
    }

    override suspend fun onLoadMore(listRequest: BaseListRequest) {
        coroutineScope(EasyListFragmentOnLoadMoreClosure2(this, listRequest))
    }

    override suspend fun refreshData(listRequest: BaseListRequest) {
        coroutineScope(EasyListFragmentRefreshDataClosure(this, listRequest))
    }

    private class EasyListFragmentOnLoadMoreClosure2(
        private val fragment: EasyListFragment,
        private val listRequest: BaseListRequest
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            try {
                val response = withContext(Dispatchers.IO) {
                    fragment.mConvertFunction(
                        if (fragment.usePostMethod()) RetrofitServiceManager.create(ICommonApi::class.java)
                            .commonListServiceByPost(fragment.getUrl(), listRequest)
                        else RetrofitServiceManager.create(ICommonApi::class.java)
                            .commonListService(fragment.getUrl(), listRequest.toMap())
                    )
                }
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

    private class EasyListFragmentRefreshDataClosure(
        private val fragment: EasyListFragment,
        private val listRequest: BaseListRequest
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            var bizError = false
            try {
                val response = withContext(Dispatchers.IO) {
                    fragment.mConvertFunction(
                        if (fragment.usePostMethod()) RetrofitServiceManager.create(ICommonApi::class.java)
                            .commonListServiceByPost(fragment.getUrl(), listRequest)
                        else RetrofitServiceManager.create(ICommonApi::class.java)
                            .commonListService(fragment.getUrl(), listRequest.toMap())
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
                if (fragment.handleRefreshError(e)) {
                    return
                }
                when (e) {
                    is BizFailedException -> { // 业务异常
                        ToastHelper.show(e.message, 0)
                        bizError = true
                    }
                }
                if (fragment.handleRefreshErrorDisplay(e, listRequest)) {
                    fragment.mAdapter.showError(
                        fragment.headerCount,
                        throwableToString(e),
                        retryTips = throwableToStringForRetry(e)
                    )
                    return
                }
                // 展示错误页面
                if (fragment.mShowStateEnabled && fragment.mAdapter.itemCount <= fragment.headerCount) {
                    fragment.mAdapter.showError(
                        fragment.headerCount,
                        throwableToString(e),
                        retryTips = throwableToStringForRetry(e)
                    )
                    return
                }

                if (!bizError) {
                    ToastHelper.show(throwableToString(e), 0)
                }
            } finally {
                fragment.mFirstRequest = false
                fragment.mAdapter.hideLoading()
                fragment.mAdapter.hideFooter()
                fragment.mRefreshLayout.isRefreshing = false
            }
        }
    }

}
