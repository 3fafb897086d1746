/*
 * Holds a login result: a token, an id and a nested EmployeeEntity, each nullable.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * Description : 登录实体类
 */

data class LoginEntity(
    var token: String? = null,
    var id: Int? = null,
    var user: EmployeeEntity? = null
) : Serializable{
    companion object {
        private const val serialVersionUID = -8105674L
    }
}
