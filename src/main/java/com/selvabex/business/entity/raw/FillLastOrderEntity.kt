/*
 * Serializable pair of an order number and its creation time, both nullable strings.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class FillLastOrderEntity(
    var order_no: String? = null,
    var created_at: String? = null,
) : Serializable {
    companion object {
        /**
         * Keep unchanged so stored instances still deserialize.
         */
        private const val serialVersionUID: Long = -39
    }
}
