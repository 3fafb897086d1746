/*
 * BaseRequest subclass that looks up one earlier order by its order number, which may be null.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

//上次预约 详情
class FillLastOrderDetailReq (
    var order_no: String? = null,

) : BaseRequest(),Serializable{

    companion object {
        private const val serialVersionUID = -60L
    }
}
