/*
 * Serializable delivery address record whose fields are all optional and mutable.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * 收货地址
 */
data class AddressEntity(
    var name: String? = null,
    var phone: String? = null,
    var address: String? = null,
    var detail_address: String? = null
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps earlier serialized forms readable while the class stays
         * compatible.
         */
        private const val serialVersionUID = -5954762L
    }
}
