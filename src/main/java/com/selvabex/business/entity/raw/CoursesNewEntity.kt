/*
 * Describes one course by id, name, BigDecimal price and coupon id; each field is nullable and
 * defaults to null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

data class CoursesNewEntity(
    var course_id: Int? = null,
    var course_name: String? = null,
    var price: BigDecimal? = null,
    var coupon_id: Int? = null
): Serializable {

    companion object {
        private const val serialVersionUID = -1056737022L
    }

}
