/*
 * List search by WeChat id and an integer status, both optional, built on BaseListRequest.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class SearchBindReq(
    var wechatId: String? = null,
    var status: Int? = null
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -27567
    }
}
