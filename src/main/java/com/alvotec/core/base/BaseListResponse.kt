/*
 * Fills a paged list response through chained calls; each setter first creates the BaseListData
 * payload when it is missing, then returns the same object.
 */
package com.alvotec.core.base

import java.io.Serializable

open class BaseListResponse<T> : BaseResponse<BaseListData<T>>(), Serializable {
    companion object {
        private const val serialVersionUID = -109L
    }

    private fun initData() {
        if (data == null) {
            data = BaseListData()
        }
    }

    fun setPagination(total: Int, lastPos: Int): BaseListResponse<T> {
        initData()
        // lastPos goes to current_page, so setPagination(5, 2) gives current_page 2 and total_page
        // 5.
        data?.pagination = Pagination(lastPos, total_page = total)
        return this
    }

    fun setList(list: List<T>?): BaseListResponse<T> {
        initData()
        data?.list = list?.toMutableList()
        return this
    }

    /**
     * Copies pagination, message and code, but not the list.
     */
    fun clone(resp: BaseListResponse<*>?) {
        initData()
        resp?.let {
            data?.let { dt ->
                dt.pagination = resp.data?.pagination
            }
            message = resp.message
            code = resp.code
        }
    }
}
