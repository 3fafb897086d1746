/*
 * Carries a single nullable lowest price as a BigDecimal, so the decimal value stays exact instead
 * of floating point.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

data class CourseLowestPriceEntity(
    var low_price: BigDecimal? = null
): Serializable {

    companion object {
        private const val serialVersionUID = -50L
    }

}
