/*
 * Serializable course list entry whose properties all default to null; only type is read-only
 * after construction.
 */
package com.selvabex.business.entity.req

import java.io.Serializable
import java.math.BigDecimal

/**
 * 课程列表
 */
class CoursesEntity(
    // 报名课程id
    var course_id: Int? = null,

    // 学科id
    var SubjectIpId: Int? = null,

    // 报名课程
    var course_name: String? = null,

    // 课程价格
    var price: BigDecimal? = null,

    // 课程类型
    var select_course_type: MutableList<Int>? = null,

    // 直播计划数量
    var live_count: Int? = null,

    // 录播计划数量
    var video_count: Int? = null,

    //教师姓名
    var employee_name: String? = null,

    //教师头像
    var employee_head_img: String? = null,

    //年级名称
    var grade_name:String?=null,

    //科目类型
    val type:Int? = null

) : Serializable {
    companion object {
        /**
         * Java serialization compares this id when reading objects back, so a changed value makes
         * older serialized data fail to load.
         */
        private const val serialVersionUID = -26074L
    }
}
