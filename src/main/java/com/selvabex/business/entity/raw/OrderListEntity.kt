/*
 * Holds one order's mutable, nullable fields together with its courses, stages, coupons and user,
 * and is Java-serializable.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only user has no default, so every construction must pass it.
 */
data class OrderListEntity(
        var id: Int? = null, var order_no: String? = null, var subject: String? = null, var price: BigDecimal? = null,
        var coupon_price: BigDecimal? = null,
        var type: Int? = null, var created_at: String? = null, var status: Int? = null, var current_time: String? = null,
        var payment_time: String? = null,
        var courses: MutableList<OrderManagerCourseEntity>? = null, var stages: List<StageListEntity>? = null,
        var coupon: MutableList<CouponListEntity>? = null, var user: UserEntity
) : Serializable {
    companion object {
        /**
         * Serialized copies read back only while this value stays unchanged.
         */
        private const val serialVersionUID: Long = -28861
    }
}
