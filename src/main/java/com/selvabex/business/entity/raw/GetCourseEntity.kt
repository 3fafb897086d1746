/*
 * Groups a nested course object with staff name, avatar and grade details, plus recorded and live
 * counts that are null when unset.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/*
 * Title:GetCourseEntity
 */
data class GetCourseEntity(
    var course: GetCourseInnerEntity?=null,
    var employee_name :String?=null,//员工名称
    var employee_head_img :String?=null,//头像
    var grade_info :String?=null,//详细信息
    var video_count :Int?=null,//录播数量
    var live_count :Int?=null //直播数量
):Serializable{
    companion object {
        /**
         * Changing this value breaks deserialization of data stored earlier.
         */
        private const val serialVersionUID = -15L
    }
}
