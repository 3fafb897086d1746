/*
 * List search filtered by company code and WeChat id, both optional, on top of BaseListRequest.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class SeaSearchReq(
    var companyCode: String? = null,
    var wechatId: String? = null
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -27567
    }
}
