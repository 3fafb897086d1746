/*
 * Pairs an optional list of course information entries with the required pagination state for one
 * page of results.
 */
package com.selvabex.business.entity.raw

import com.alvotec.core.base.Pagination
import java.io.Serializable

data class CourseInformationEntity(
    var list: MutableList<CourseInformationListEntity>? = null,
    var pagination: Pagination
): Serializable {

    companion object {
        private const val serialVersionUID = -7L
    }
}
