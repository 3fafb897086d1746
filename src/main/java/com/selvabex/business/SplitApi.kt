package com.selvabex.business

import com.selvabex.business.entity.req.SplitOrderSubmitReq
import com.selvabex.business.entity.resp.SplitReasonListResp
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 分单相关的接口，放在这里方便统一管理
 */
interface SplitApi {

    //分单的原因列表
    @POST(SPLIT_REASON_LIST)
    suspend fun splitReasonList(): SplitReasonListResp

    //确认分单
    @POST(SPLIT_ORDER_SUBMIT)
    suspend fun splitOrderSubmit(@Body req: SplitOrderSubmitReq): BaseResponse<Any>

}
