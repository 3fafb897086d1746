/*
 * Holds one reason entry: a remark, a BigDecimal rate, timestamps kept as strings, and an isChoose
 * flag that starts false.
 */
package com.selvabex.business.entity.raw

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

@Keep
data class SplitReasonEntity(
    var remark: String? = null,
    var rate: BigDecimal? = null,
    var id: Int? = null,
    var updated_at: String? = null,
    var created_at: String? = null,
    var isChoose: Boolean= false
): Serializable{
    companion object {
        private const val serialVersionUID = -7L
    }
}
