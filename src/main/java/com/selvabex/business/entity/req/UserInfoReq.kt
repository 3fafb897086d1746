/*
 * Request carrying one nullable user id, set through the constructor or assigned later.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class UserInfoReq : Serializable {

    var user_id: Int? = null

    constructor(
        user_id: Int? = null,
    ) {
        this.user_id = user_id
    }

    companion object {
        private const val serialVersionUID = -920046235L
    }
}
