/*
 * List response binding BaseListResponse's type argument to SplitReasonEntity, adding only
 * Serializable and its version id.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.SplitReasonEntity
import com.alvotec.core.base.BaseListResponse
import java.io.Serializable

class SplitReasonListResp : BaseListResponse<SplitReasonEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -60L
    }
}
