/*
 * Submits how a reported achievement is shared: the report id plus a mutable list of share
 * entries, each a SplitUploadReasonEntity.
 */
package com.selvabex.business.entity.req

import com.selvabex.business.entity.raw.SplitUploadReasonEntity
import com.alvotec.core.base.BaseRequest
import java.io.Serializable

class SplitOrderSubmitReq(
    var achievement_id: Int? = null // 上报ID
    , var share_info: MutableList<SplitUploadReasonEntity>? = null
) : BaseRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -22928
    }
}
