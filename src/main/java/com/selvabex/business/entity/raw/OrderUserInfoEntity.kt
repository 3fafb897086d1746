/*
 * Carries an order user's phone, avatar and nickname, each nullable and defaulting to null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class OrderUserInfoEntity(
    var phone: String? = null,
    var avatar: String? = null,
    var nickname: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -5680874L
    }
}
