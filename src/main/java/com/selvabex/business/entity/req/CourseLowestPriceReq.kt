/*
 * Serializable request pairing one course id with a list of course type codes.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class CourseLowestPriceReq(
    var select_course_type: List<Int>? = null,
    var course_id: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -20182260966611599L
    }
}
