/*
 * List filters for performance reports: a name, a payment time window sent as two strings, and an
 * audit status. Null fields stay unset.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class PerformanceListReq(
     var name: String? = null,// 农修人姓名
     var pay_begin_time: String? = null, // 订单支付开始时间
     var pay_end_time: String? = null, // 订单支付结束时间
     var examine_status: Int? = null, // 审核状态
    )
    :BaseListRequest(),Serializable{
    companion object {
        private const val serialVersionUID: Long = -8361
    }
}
