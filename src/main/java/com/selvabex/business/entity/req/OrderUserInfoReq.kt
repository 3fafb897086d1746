/*
 * Request carrying only a buyer phone number, which defaults to null.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class OrderUserInfoReq(
    var phone: String ?= null
): Serializable {

    companion object {
        private const val serialVersionUID: Long = -53
    }
}
