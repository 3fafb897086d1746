/*
 * List response binding BaseListResponse's type argument to PerformanceListEntity, adding only
 * Serializable and a fixed serialVersionUID.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.PerformanceListEntity
import com.alvotec.core.base.BaseListResponse
import java.io.Serializable

class PerformanceSeaListResp : BaseListResponse<PerformanceListEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -61L
    }
}
