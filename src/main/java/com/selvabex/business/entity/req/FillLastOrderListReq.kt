/*
 * BaseRequest subclass that lists earlier orders for a user phone number, which may be null.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

//上次预约 列表
class FillLastOrderListReq (
    var user_phone: String? = null,

) : BaseRequest(),Serializable{

    companion object {
        private const val serialVersionUID = -107L
    }
}
