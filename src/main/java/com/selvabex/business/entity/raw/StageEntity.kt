/*
 * Holds one payment record of an installment plan as nullable fields defaulting to null, and
 * derives a display label from its payment_content code.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * @Description 分期情况
 */
data class StageEntity(
    var payed_price: BigDecimal? = null,
    var payment_type: Int? = null,
    var payment_type_name: String? = null,
    var payment_time: String? = null,
    var last_pay_time: String? = null,
    var payment_status: Int? = null,
    var created_at: String? = null,
    var id: Int? = null,
    var payment_content: Int? = null,
    var out_order_no: String? = null,
    var number: Int? = null

) : Serializable {
    /**
     * Recomputed on every read and never stored; codes 1 through 5 each get a fixed label, while
     * null or any other code, such as 0, yields "-".
     */
    val paymentContentStr: String
        get() = when (payment_content) {
            1 -> "定金"
            2 -> "首款"
            3 -> "补尾款"
            4 -> "全款"
            5 -> "升级"
            else -> "-"
        }

    companion object {
        /**
         * Explicit serialVersionUID fixes the Java serialization version instead of relying on a
         * computed default.
         */
        private const val serialVersionUID = -15L
    }
}
