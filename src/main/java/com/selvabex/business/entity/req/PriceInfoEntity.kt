/*
 * Price entry for one course number. BigDecimal keeps the amount exact, and modify_price_type
 * holds a list of integer codes.
 */
package com.selvabex.business.entity.req

import java.io.Serializable
import java.math.BigDecimal

class PriceInfoEntity(
    var course_no: String? = null,
    var price: BigDecimal? = null,
    var modify_price_type: MutableList<Int>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -67
    }
}
