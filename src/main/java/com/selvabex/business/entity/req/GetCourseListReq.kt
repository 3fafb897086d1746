/*
 * Course list query by subject id and grade id; passes fixed arguments 1 and 100 to the
 * BaseListRequest constructor.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

/**
 * 课程列表
 */
class GetCourseListReq (
    var subject_ip_id: Int? = null,
    var grade_id: String? = null
) : BaseListRequest(1,100), Serializable {
    companion object {
        private const val serialVersionUID = -44L
    }
}
