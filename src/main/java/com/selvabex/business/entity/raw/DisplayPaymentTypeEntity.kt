/*
 * Pairs a payment type id with its display name, both nullable, in a Java-serializable class.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * 支付方式实体
 */
data class DisplayPaymentTypeEntity(
        var id: Int? = null,
        var name: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -38L
    }
}
