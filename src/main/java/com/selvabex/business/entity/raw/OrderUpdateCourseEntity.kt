/*
 * Pairs an order course id with a price; both default to null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

data class OrderUpdateCourseEntity(
        var order_course_id: Int? = null, var price: BigDecimal? = null
) : Serializable {
    companion object {
        /**
         * Changing this breaks reading back earlier serialized copies.
         */
        private const val serialVersionUID: Long = -48
    }
}
