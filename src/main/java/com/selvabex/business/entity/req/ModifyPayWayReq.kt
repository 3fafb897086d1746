/*
 * Request to switch an order to installment payment: number gives the installment count, and stage
 * holds one entry for each installment.
 */
package com.selvabex.business.entity.req

import com.selvabex.business.entity.raw.ModifyPayWayEntity
import com.alvotec.core.base.BaseRequest
import java.io.Serializable

/**
 *    desc   : 修改支付方式
 */
class ModifyPayWayReq(
    var order_no: String ?= null, //订单号
    var number: Int ?= null, //分期信息 （选2表示2期，选3表示3期）
    var stage: MutableList<ModifyPayWayEntity>? = null // 各期dict
) : BaseRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -32461
    }
}
