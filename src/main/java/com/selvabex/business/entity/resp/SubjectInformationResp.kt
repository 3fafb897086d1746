/*
 * Response binding BaseResponse's type argument to SubjectInformationEntity, adding only
 * Serializable and a fixed serialVersionUID.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.SubjectInformationEntity
import com.alvotec.core.base.BaseResponse
import java.io.Serializable

class SubjectInformationResp : BaseResponse<SubjectInformationEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -10652040L
    }
}
