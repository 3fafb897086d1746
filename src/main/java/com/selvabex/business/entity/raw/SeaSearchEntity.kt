/*
 * Serializable record of nullable fields plus a nested FollowUserEntity.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * Only isCheck is non-null, defaulting to false; a set followUser must also be Serializable.
 */
data class SeaSearchEntity(var wechatId:String? = null,
                           var wechatRemarks:String? = null,
                           var createTime: Long? = null,
                           var followUser: FollowUserEntity? = null,
                           var isCheck: Boolean = false) : Serializable {

    companion object {
        private const val serialVersionUID = -128L
    }
}
