/*
 * Serializable record of nullable fields with a nested TeamMemberEntity list.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * Serializing a non-null team_member needs each TeamMemberEntity to be Serializable; status and
 * type are plain Ints.
 */
data class SellerTeamListEntity(
        var id: Int? = null,
        var activity_id: Int? = null,
        var employee_id: Int? = null,
        var expired_at: String? = null,
        var need_join_num: Int? = null,
        var status: Int? = null,
        var type: Int? = null,
        var created_at: String? = null,
        var updated_at: String? = null,
        var team_member: List<TeamMemberEntity>? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -28854L
    }
}
