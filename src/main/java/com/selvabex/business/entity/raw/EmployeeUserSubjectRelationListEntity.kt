/*
 * Plain serializable record of a user, employee and subject fields, all nullable and null by
 * default, plus a non-null isCheck flag that starts false.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments and filled in later;
 * isCheck takes part in equals, hashCode and copy like the other fields.
 */
data class EmployeeUserSubjectRelationListEntity(
    var id: Int? = null,
    var user_wechat: String? = null,
    var user_phone: String? = null,
    var employee_id: Int? = null,
    var employee_job_number: String? = null,
    var employee_wechat_num: String? = null,
    var subject_ip_id: Int? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var user_wechat_remark: String? = null,
    var user_register_time: String? = null,
    var subject_ip_name: String? = null,
    var employee_name: String? = null,
    var employee_position_id: Int? = null,
    var employee_position_name: String? = null,
    var employee_register_time: String? = null,

    var isCheck: Boolean = false
) : Serializable {


    companion object {
        /**
         * Fixed stream version id; changing it makes instances serialized earlier fail to
         * deserialize.
         */
        private const val serialVersionUID: Long = -2021
    }
}
