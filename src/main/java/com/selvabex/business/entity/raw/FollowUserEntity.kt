/*
 * Serializable record of a user's ids and names as nullable strings, each null unless set.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class FollowUserEntity(
    var uid: String? = null,
    var wechatNum: String? = null,
    var userName: String? = null,
    var subjectName: String? = null,
    var companyCode: String? = null
) : Serializable {

    companion object {
        /**
         * Fixed version id; changing it breaks reading earlier serialized instances.
         */
        private const val serialVersionUID: Long = -1456208828
    }
}
