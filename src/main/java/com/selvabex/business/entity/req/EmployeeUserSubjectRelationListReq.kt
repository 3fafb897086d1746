/*
 * BaseListRequest subclass that filters customers by employee job number and a free-text search
 * term, both optional.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

//CRM客户列表
class EmployeeUserSubjectRelationListReq (
    //学管师工号
    var employee_job_number: String? = null,
    //搜索内容
    var search_name: String? = null,
) : BaseListRequest(),Serializable{
    companion object {
        private const val serialVersionUID = -1674826224L
    }
}
