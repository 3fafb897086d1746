/*
 * Mutable serializable request holding customer contact details, employee identifiers and old
 * subject names; every property is nullable and defaults to null.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class BatchBindReq(
    var user_wechat:String?=null,
    var user_phone:String?=null,
    var employee_id:Int?=null,
    var employee_job_number:String?=null,
    var user_wechat_remark:String?=null,
    var user_register_time:String?=null,
    var old_crm_subject_name:MutableList<String>?=null,
    var employee_wechat_num:String?=null
) : Serializable {
    companion object {
        private const val serialVersionUID = -15L
    }
}
