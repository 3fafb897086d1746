/*
 * Response binding BaseResponse's type argument to LowestPriceForTheCourseEntity; changing
 * serialVersionUID makes previously serialized instances fail to deserialize.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.LowestPriceForTheCourseEntity
import com.alvotec.core.base.BaseResponse
import java.io.Serializable

class LowestPriceForTheCourseResp : BaseResponse<LowestPriceForTheCourseEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -18912L
    }
}
