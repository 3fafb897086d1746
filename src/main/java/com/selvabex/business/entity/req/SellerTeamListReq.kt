/*
 * Seller team list filter that takes several status values. As a data class, its equals, hashCode
 * and toString cover only status, not inherited fields.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

data class SellerTeamListReq(
    var status: List<Int>? = null, // 状态
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -11720736622224008
    }
}
