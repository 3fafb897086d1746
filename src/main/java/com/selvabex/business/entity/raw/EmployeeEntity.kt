/*
 * Holds one employee's record as nullable, mutable properties that all default to null, so any
 * subset of fields can be filled in; Serializable lets the whole record go through Java
 * serialization.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * 员工信息
 */
data class EmployeeEntity(
        //手机号
        var phone: String? = null,
        //真实名字
        var real_name: String? = null,
        //描述
        var describe: String? = null,
        //身份
        var identity: Int? = null,
        //微信ID
        var wechat_id: String? = null,
        //电子邮箱
        var email: String? = null,
        //状态
        var status: Int? = null,
        //离职状态
        var leave_status: Int? = null,
        //头像
        var head_img: String? = null,
        //创建时间
        var created_at: String? = null,
        // ID
        var id: Int? = null,
        //员工工号
        var job_number: String? = null,
        //用户名
        var username: String? = null
) : Serializable{

  companion object {
    /**
     * Fixes the serialized stream version; changing it makes earlier serialized copies fail to
     * deserialize.
     */
    private const val serialVersionUID = -3663325L
  }
}
