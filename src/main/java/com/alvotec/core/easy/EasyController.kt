/*
 * Abstract description of a paged list: request URL, method and parameters, the reflective Type
 * for the response, and how first-page and later-page responses become cells. Optional hooks
 * default to doing nothing, returning false, or a plain cast.
 */
package com.alvotec.core.easy

import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import java.lang.reflect.Type

/**
 * EasyerListFragment 的列表配置：接口地址、请求参数、响应类型，以及把响应转成条目的方式
 */
abstract class EasyController {

    /** 是否用 POST 请求列表接口 */
    open val usePostMethod: Boolean = false

    /** 是否由 ownSettleResponse 自行处理响应 */
    open val settleResponseByOwn: Boolean = false

    /** 是否由 convertBaseResp 把响应转换为列表响应 */
    open val convertByOwn: Boolean = false

    abstract fun getUrl(): String?

    abstract fun getParam(): BaseListRequest?

    abstract fun getType(): Type

    /**
     * 第一页的条目，返回 null 时不处理本次响应
     */
    abstract fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>?

    /**
     * 加载更多的条目，返回 null 时不处理本次响应
     */
    abstract fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>?

    open fun ownSettleResponse(adapter: LmAdapter, response: BaseResponse<*>) {
    }

    @Suppress("UNCHECKED_CAST")
    open fun convertBaseResp(response: BaseResponse<*>?): BaseListResponse<Any> {
        // Assumes the response is already a BaseListResponse; anything else throws
        // ClassCastException.
        return response as BaseListResponse<Any>
    }

    open fun fillWhenCardsNull(baseResponse: BaseResponse<*>) {
    }

    open fun handleResponseBeforeBindCell(
        response: BaseListResponse<Any>?,
        listRequest: BaseListRequest?
    ): Boolean {
        // Both pre-bind hooks return false unless overridden.
        return false
    }

    open fun handleLoadMoreResponseBeforeBindCell(
        response: BaseListResponse<Any>?,
        listRequest: BaseListRequest?
    ): Boolean {
        return false
    }
}
