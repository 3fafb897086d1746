package com.selvabex.business

import com.selvabex.business.entity.raw.FillLastOrderEntity
import com.selvabex.business.entity.raw.OrderEntity
import com.selvabex.business.entity.raw.PaymentTypeEntity
import com.selvabex.business.entity.req.FillLastOrderDetailReq
import com.selvabex.business.entity.req.FillLastOrderListReq
import com.selvabex.business.entity.req.OtherReportFillLastReq
import com.selvabex.business.entity.req.OtherReportSubmitReq
import com.selvabex.business.entity.req.OtherReportUpdateReq
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  其他报单接口
 */
interface OtherReportApi {

    /**
     * 当月补报单列表
     */
    @POST(FILL_LAST_ORDER_LIST)
    suspend fun fillLastOrderList(@Body req: FillLastOrderListReq): BaseListResponse<FillLastOrderEntity>


    /**
     * 补报单详情
     */
    @POST(FILL_LAST_ORDER_DETAIL)
    suspend fun fillLastOrderDetail(@Body req: FillLastOrderDetailReq): BaseResponse<OrderEntity>

    /**
     * 获取支付方式列表
     */
    @POST(PAYMENT_TYPE_LIST)
    suspend fun paymentTypeList(@Body req: BaseListRequest = BaseListRequest(0, 100)): BaseListResponse<PaymentTypeEntity>

    /**
     * 提交其他报单
     */
    @POST(OTHER_REPORT_SUBMIT)
    suspend fun otherReportSubmit(@Body req: OtherReportSubmitReq): BaseResponse<Any>

    /**
     * 更新其他报单
     */
    @POST(OTHER_REPORT_UPDATE)
    suspend fun otherReportUpdate(@Body req: OtherReportUpdateReq): BaseResponse<Any>

    /**
     * 补报单
     */
    @POST(OTHER_REPORT_FILL_LAST)
    suspend fun otherReportFillLast(@Body req: OtherReportFillLastReq): BaseResponse<Any>
}
