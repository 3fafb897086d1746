/*
 * Nickname and avatar for creating one robot. It is Serializable but does not extend BaseRequest.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class SellerCreateOneRobotReq(
    var nickname: String? = null, //  机器人昵称
    var headimg: String? = null, // 头像
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -18
    }
}
