/*
 * Describes one phase of an installment plan with nullable fields; total_price is kept as a String
 * while price and payed_price are BigDecimal.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * @Description 分期情况
 */
data class StageListEntity(
    var phase: Int? = null,
    var price: BigDecimal? = null,
    var payed_price: BigDecimal? = null,
    var last_pay_time: String? = null,
    var status: Int? = null,
    var total_price: String? = null,
    var payment_type: Int? = null,
    var payment_type_name: String? = null,
    var payment_time: String? = null
) : Serializable {
    /**
     * Pins the Java serialization version for instances passed as Serializable.
     */
    companion object {
        private const val serialVersionUID = -719488503L
    }
}
