/*
 * List request for one performance report's detail, keyed by a nullable id on top of
 * BaseListRequest.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class PerformanceDetailReq(
    var id: Int? = null
) : BaseListRequest(), Serializable{
    companion object {
        private const val serialVersionUID: Long = -23228
    }
}
