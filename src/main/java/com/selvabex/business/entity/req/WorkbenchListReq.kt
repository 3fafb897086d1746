/*
 * Request that adds no fields of its own, only Serializable on top of BaseListRequest.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class WorkbenchListReq : BaseListRequest(), Serializable {

    companion object {
        private const val serialVersionUID = -90L
    }
}
