/*
 * Carries the current installment's phase, price and last_pay_time, all nullable and defaulting to
 * null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * @Description 当前分期信息
 */
data class StageOrderEntity(
    var phase: Int? = null,
    var price: BigDecimal? = null,
    var last_pay_time: String? = null

) : Serializable {
    /**
     * Fixes the Java serialization version of this class.
     */
    companion object {
        private const val serialVersionUID = -38L
    }
}
