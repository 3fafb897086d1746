/*
 * Response binding BaseResponse's type argument to a single PerformanceTotalEntity, marked
 * Serializable with a fixed version id.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.PerformanceTotalEntity
import com.alvotec.core.base.BaseResponse
import java.io.Serializable

class PerformanceTotalResp : BaseResponse<PerformanceTotalEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -19399L
    }
}
