/*
 * List response that binds BaseListResponse's type argument to
 * EmployeeUserSubjectRelationListEntity and adds only a fixed serialVersionUID for Java
 * serialization.
 */
package com.selvabex.business.entity.resp

import com.selvabex.business.entity.raw.EmployeeUserSubjectRelationListEntity
import com.alvotec.core.base.BaseListResponse
import java.io.Serializable

class EmployeeUserSubjectRelationListResp : BaseListResponse<EmployeeUserSubjectRelationListEntity>(), Serializable {

    companion object {
        private const val serialVersionUID = -26279L
    }
}
