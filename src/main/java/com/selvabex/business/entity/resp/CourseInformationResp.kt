/*
 * Response type binding BaseResponse's type argument to a single CourseInformationEntity, marked
 * Serializable with a fixed version id.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.CourseInformationEntity
import com.alvotec.core.base.BaseResponse
import java.io.Serializable

class CourseInformationResp : BaseResponse<CourseInformationEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -2880462L
    }
}
