/*
 * List response binding BaseListResponse's type argument to SplitEmployeeEntity, adding only
 * Serializable and a fixed version id.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.SplitEmployeeEntity
import com.alvotec.core.base.BaseListResponse
import java.io.Serializable

class SplitEmployeeSearchResp : BaseListResponse<SplitEmployeeEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -5798L
    }
}
