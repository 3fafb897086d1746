/*
 * Request that relates one customer, found by WeChat id or phone, to an employee by id, job number
 * and work WeChat id; all properties are read-only and nullable.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

//用户关联客户
class EmployeeUserSubjectRelationAddRep (
    //客户用户微信号
    val user_wechat: String? = null,
    //客户用户手机号码
    val user_phone: String? = null,
    //员工id
    val employee_id: Int? = null,
    //员工工号
    val employee_job_number: String? = null,
    //客户备注微信号
    val user_wechat_remark: String? = null,
    //客户添加微信号时间
    val user_register_time:String? = null,
    //旧CRM科目名称
    val old_crm_subject_name: String? = null,
    //绑定员工工作微信号
    val employee_wechat_num: String? = null
) : BaseRequest(),Serializable {
    companion object {
        /**
         * Java serialization checks this fixed id when deserializing, so instances saved under a
         * different id are rejected.
         */
        private const val serialVersionUID = -7103L
    }
}
