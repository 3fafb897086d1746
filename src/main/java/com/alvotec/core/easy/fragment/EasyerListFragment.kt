/*
 * Turns an EasyListFragment into a thin shell: every list-loading hook it overrides (URL, params,
 * type, POST choice, response conversion and cell building) is forwarded to the controller
 * returned by getEasyController(). Subclasses supply only that controller, and each hook calls
 * getEasyController() again rather than keeping it in a field.
 */
package com.alvotec.core.easy.fragment

import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.EasyController
import java.lang.reflect.Type

abstract class EasyerListFragment : EasyListFragment() {

    /**
     * Called by every hook below, each time that hook runs.
     */
    abstract fun getEasyController():EasyController

    override fun createCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>? {
        return getEasyController().createCells(listData)
    }

    override fun appendCells(listData: BaseListResponse<Any>?): List<BaseRecyclerCell>? {
        return getEasyController().appendCells(listData)
    }

    override fun usePostMethod(): Boolean {
        return getEasyController().usePostMethod
    }

    override fun settleResponseByOwn(): Boolean {
        return getEasyController().settleResponseByOwn
    }

    override fun ownSettleResponse(response: BaseResponse<*>) {
        // Load-more is switched off before the controller takes over, so a self-handled response
        // ends paging; the controller then fills mAdapter directly.
        setLoadMoreEnabled(false)
        getEasyController().ownSettleResponse(mAdapter,response)
    }

    override fun getUrl(): String {
        // The !! throws NullPointerException if the controller returns no URL; getParam below does
        // the same for a null request.
        return getEasyController().getUrl()!!
    }

    override fun getParam(): BaseListRequest {
        return getEasyController().getParam()!!
    }

    override fun getType(): Type {
        return getEasyController().getType()
    }

    override fun convertByOwn(): Boolean {
        return getEasyController().convertByOwn
    }

    override fun convertBaseResp(response: BaseResponse<*>?): BaseListResponse<Any> {
        return getEasyController().convertBaseResp(response)
    }

    override fun fillWhenCardsNull(baseResponse: BaseResponse<*>) {
        getEasyController().fillWhenCardsNull(baseResponse)
    }

    override fun handleResponseBeforeBindCell(
        response: BaseListResponse<Any>?,
        listRequest: BaseListRequest?
    ): Boolean {
        return getEasyController().handleResponseBeforeBindCell(response, listRequest)
    }

    override fun handleLoadMoreResponseBeforeBindCell(
        response: BaseListResponse<Any>?,
        listRequest: BaseListRequest?
    ): Boolean {
        return getEasyController().handleLoadMoreResponseBeforeBindCell(response,listRequest)
    }
}
