/*
 * Carries an order payment update: pay number, paid amount as BigDecimal, paid time as text and
 * pay type code, all optional.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

data class OrderUpdatePayEntity(
    var pay_no: String? = null,
    var payed_price: BigDecimal? = null,
    var payed_time: String? = null,
    var pay_type: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -113L
    }
}
