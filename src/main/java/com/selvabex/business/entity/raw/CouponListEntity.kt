/*
 * Carries one coupon as a serializable record of nullable fields: an id, a name, an integer
 * discount type and three BigDecimal amounts.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

data class CouponListEntity(
    var id: Int? = null,
    var name: String? = null,
    var discount_type: Int? = null,
    var discount: BigDecimal? = null,
    var discount_amount: BigDecimal? = null,
    var greater_than_amount: BigDecimal? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -540908556721
    }
}
