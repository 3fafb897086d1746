/*
 * Request pairing an order number with a new last payment time string, both nullable.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class ModifyPayTimeReq(
    var order_no: String ?= null,
    var last_pay_time: String ?= null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = -28
    }
}
