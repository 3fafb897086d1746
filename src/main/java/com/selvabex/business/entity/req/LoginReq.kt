package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseRequest

/**
 * 员工登录
 * @param workNumber 工号
 * @param password 密码
 */
data class LoginReq(
    val workNumber: String?,
    val password: String?
) : BaseRequest()
