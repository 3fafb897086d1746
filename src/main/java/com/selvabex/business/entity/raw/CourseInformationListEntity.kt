/*
 * Holds one course information entry: employee name, grade text, and video and live counts, each
 * nullable and defaulting to null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class CourseInformationListEntity(
    var employee_name: String? = null,
    var grade_info: String? = null,
    var video_count: Int? = null,
    var live_count: Int? = null
): Serializable {

    companion object {
        private const val serialVersionUID = -7862449L
    }

}
