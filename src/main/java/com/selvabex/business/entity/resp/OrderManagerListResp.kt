/*
 * List response binding BaseListResponse's type argument to OrderListEntity, adding only
 * Serializable and a fixed version id.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.OrderListEntity
import com.alvotec.core.base.BaseListResponse
import java.io.Serializable

class OrderManagerListResp : BaseListResponse<OrderListEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -61L
    }
}
