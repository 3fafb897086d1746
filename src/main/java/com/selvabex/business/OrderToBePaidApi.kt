package com.selvabex.business

import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.business.entity.req.ModifyPayWayReq
import com.selvabex.business.entity.req.OrderManagerListReq
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 待支付的接口
 */
interface OrderToBePaidApi {
    /**
     * 课管对待支付的订单修改支付方式
     */
    @POST(MODIFY_ORDER_PAYMENT)
    suspend fun modifyPayWay(@Body rep: ModifyPayWayReq): BaseResponse<Any>

    /**
     * 订单管理的列表
     */
    @POST(ORDER_LIST)
    suspend fun userInfo(@Body rep: OrderManagerListReq): BaseListResponse<OrderListEntity>
}
