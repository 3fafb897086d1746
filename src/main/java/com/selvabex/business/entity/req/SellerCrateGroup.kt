/*
 * Payload for pulling groups in one project: a check time string, the robot ids to use, and a list
 * of team course info entries.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class SellerCrateGroup(
    var activity_id: Int? = null, //  项目ID
    var expired_time: String? = null, //  拉群时间检测
    var robot_ids: MutableList<Int>? = null, //  机器人ID
    var team_course_info: MutableList<TeamCourseInfoEntity>? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -24
    }
}
