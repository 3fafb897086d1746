/*
 * Describes one payment type record: ids, name, description, status code and text timestamps, all
 * nullable, Java-serializable under a fixed version id.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class PaymentTypeEntity(
    var id: Int? = null,
    var payment_type: Int? = null,
    var name: String? = null,
    var description: String? = null,
    var status: Int? = null,
    var created_at: String? = null,
    var updated_at: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -84L
    }
}
