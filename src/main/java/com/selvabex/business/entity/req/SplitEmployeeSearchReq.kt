/*
 * Employee search for order splitting, by free-text keywords and a WeChat id, both nullable, on
 * top of BaseListRequest.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseListRequest
import java.io.Serializable

class SplitEmployeeSearchReq(
    var keywords: String? = null,
    var wechat: String? = null //  微信号
) : BaseListRequest(), Serializable {
    companion object {
        private const val serialVersionUID: Long = -15503
    }
}
