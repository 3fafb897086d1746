/*
 * Request that binds the customer WeChat on a performance report to an employee, who is identified
 * by WeChat, company and job number. Every field is nullable and mutable.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

class PerformanceBindSalerReq(
    var achievement_id: Int? = null, // 业绩上报ID
    var wechat: String? = null, // 客户微信
    var wechat_remark: String? = null, // 客户微信备注
    var employee_wechat: String? = null, // 绑定的员工微信
    var employee_wechat_ip: String? = null, // 绑定的员工公司
    var employee_job_number: String? = null // 绑定的员工工号
) : BaseRequest(), Serializable{
    companion object {
        private const val serialVersionUID: Long = -2004940176
    }
}
