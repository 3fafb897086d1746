/*
 * Totals query with the same name and payment-time filters as PerformanceListReq, but it extends
 * BaseRequest, not BaseListRequest.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

class PerformanceTotalReq(
    var name: String? = null, // 农修人姓名
    var pay_begin_time: String? = null, // 订单支付开始时间
    var pay_end_time: String? = null, // 订单支付结束时间
) : BaseRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -1689895158
    }
}
