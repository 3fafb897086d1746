/*
 * List response binding BaseListResponse's type argument to SeaSearchEntity, adding only
 * Serializable and its version id.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.SeaSearchEntity
import com.alvotec.core.base.BaseListResponse
import java.io.Serializable

class SeaSearchResp : BaseListResponse<SeaSearchEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -103L
    }
}
