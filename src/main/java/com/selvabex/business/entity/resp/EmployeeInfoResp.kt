/*
 * Response type binding BaseResponse's type argument to one EmployeeInfoEntity; it adds no members
 * beyond its serialization id.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.EmployeeInfoEntity
import com.alvotec.core.base.BaseResponse
import java.io.Serializable

class EmployeeInfoResp : BaseResponse<EmployeeInfoEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -115L
    }
}
