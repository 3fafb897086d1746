/*
 * Serializable request type with no fields of its own, only a fixed serialVersionUID.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class AdminEmployeeMyReq : Serializable {
    companion object {
        private const val serialVersionUID = -56L
    }
}
