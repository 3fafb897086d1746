/*
 * List request that searches the public pool by one nullable phone number, built on
 * BaseListRequest.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class PerformanceSeaListReq(
    var phone: String? = null, // 公海手机号
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -513631302362
    }
}
