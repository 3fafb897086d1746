/*
 * Holds basic user profile data: id, nickname, avatar and phone, all nullable with null defaults.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * 用户表对象类
 */
data class UserEntity(
    var id: Int? = null,
    var nick_name: String? = null,
    var avatar: String? = null,
    var phone: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -28409L
    }
}
