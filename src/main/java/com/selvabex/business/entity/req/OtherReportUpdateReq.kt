/*
 * Request to update a reported order. It names the order and the report, and carries optional
 * payment info and a mutable list of course entries.
 */
package com.selvabex.business.entity.req

import com.selvabex.business.entity.raw.OrderUpdateCourseEntity
import com.selvabex.business.entity.raw.OrderUpdatePayEntity
import com.alvotec.core.base.BaseRequest
import java.io.Serializable

class OtherReportUpdateReq(
    var order_no: String? = null, // 订单号
    var achievement_id: Int? = null, // 业绩上报ID
    var remark: String? = null, // 备注
    var order_update_pay_info: OrderUpdatePayEntity? = null, // 支付信息
    var order_update_course: MutableList<OrderUpdateCourseEntity>? = null,
) : BaseRequest(),
    Serializable {
    companion object {
        /**
         * Java deserialization checks this fixed value, so changing it makes older serialized
         * instances fail to load.
         */
        private const val serialVersionUID: Long = -2924738
    }
}
