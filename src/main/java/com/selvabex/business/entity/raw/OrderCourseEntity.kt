/*
 * Groups course and coupon ids, a name and an exact BigDecimal price, all defaulting to null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

data class OrderCourseEntity(
    var course_id: Int? = null,
    var course_name: String? = null,
    var coupon_id: Int? = null,
    var price: BigDecimal?= null
) : Serializable {
    companion object {
        private const val serialVersionUID = -38L
    }
}
