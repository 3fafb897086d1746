/*
 * Carries a user's WeChat details alongside the employee WeChat account, its IP, job number and
 * add time, all as nullable strings.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * 用户-员工关系表实体类
 */
data class UserEmployeeRelationEntity(
    var wechat: String? = null,
    var wechat_remark: String? = null,
    var employee_wechat: String? = null,
    var employee_wechat_ip: String? = null,
    var employee_add_user_time: String? = null,
    var employee_job_number: String? = null,
) : Serializable {
    companion object {
        /**
         * Pins the serialization version so serialized forms stay compatible.
         */
        private const val serialVersionUID: Long = -8103L
    }
}
