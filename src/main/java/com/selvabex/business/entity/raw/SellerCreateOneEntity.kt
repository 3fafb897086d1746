/*
 * Serializable record whose five fields are all nullable and default to null; created_at and
 * updated_at stay unparsed strings.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class SellerCreateOneEntity(
        var id: Int? = null,
        var nickname: String? = null,
        var headimg: String? = null,
        var created_at: String? = null,
        var updated_at: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -26338L
    }
}
