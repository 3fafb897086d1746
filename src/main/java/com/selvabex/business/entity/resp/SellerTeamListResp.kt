/*
 * List response binding BaseListResponse's type argument to SellerTeamListEntity; its
 * serialVersionUID must stay fixed for stored instances to deserialize.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.SellerTeamListEntity
import com.alvotec.core.base.BaseListResponse
import java.io.Serializable

class SellerTeamListResp : BaseListResponse<SellerTeamListEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -96L
    }
}
