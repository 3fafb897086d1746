/*
 * Response binding BaseResponse's type argument to GenerateOrdersEntity, adding only Serializable
 * and its fixed version id.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.GenerateOrdersEntity
import com.alvotec.core.base.BaseResponse
import java.io.Serializable

class GenerateOrdersResp : BaseResponse<GenerateOrdersEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -31636L
    }
}
