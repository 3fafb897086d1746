/*
 * Holds one team-member row linking a user to a team and its join order, with display profile
 * fields; every property is nullable and defaults to null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * 团队成员列表表实体类
 */
data class TeamMemberEntity(
    var created_at: String? = null,
    var id: Int? = null,
    var is_first: Int? = null,//是否为首次加入该团队：0否1是
    var is_robot: Int? = null,
    var order_no: String? = null,//加团订单号

    var team_id: Int? = null,//团队id
    var uid: Int? = null,//加团人id
    var updated_at: String? = null,
    var avatar: String? = null,
    var nickname: String? = null,
    var gender: Int? = null,
) : Serializable {
    companion object {
        /**
         * Pins the serialization version; changing it makes earlier serialized instances
         * unreadable.
         */
        private const val serialVersionUID: Long = -126L
    }
}
