/*
 * Carries an order number and its adjusted price entries; both default to null and may stay unset.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class ModifyOrderPriceReq(
    var order_no: String ?= null, //订单号
    var price_info: List<PriceInfoEntity> ?= null //调整后的价格
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = -6487805
    }
}
