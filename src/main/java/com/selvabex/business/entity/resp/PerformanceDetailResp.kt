/*
 * Response binding BaseResponse's type argument to PerformanceEntity; apart from serialization it
 * declares nothing of its own.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.PerformanceEntity
import com.alvotec.core.base.BaseResponse
import java.io.Serializable

class PerformanceDetailResp : BaseResponse<PerformanceEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -5480939L
    }
}
