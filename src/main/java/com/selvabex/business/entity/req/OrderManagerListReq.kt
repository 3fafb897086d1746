/*
 * List query request that adds a search text and an order status filter to the fields of
 * BaseListRequest; both are nullable.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class OrderManagerListReq(
    var query: String? = null, //搜索
    var status: Int? = null //status：订单状态 0待付款，1已付款，2已退款
): BaseListRequest(), Serializable {

    companion object {
        private const val serialVersionUID: Long = -8160758
    }
}
