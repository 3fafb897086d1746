package com.selvabex.business

import com.selvabex.business.entity.req.PerformanceBindSalerReq
import com.selvabex.business.entity.req.PerformanceDetailReq
import com.selvabex.business.entity.req.PerformanceTotalReq
import com.selvabex.business.entity.resp.PerformanceDetailResp
import com.selvabex.business.entity.resp.PerformanceTotalResp
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  业绩模块的接口
 */
interface PerformanceApi {

    /**
     * 业绩列表统计
     */
    @POST(PERFORMANCE_TOTAL)
    suspend fun performanceTotal(@Body req: PerformanceTotalReq): PerformanceTotalResp


    /**
     * 业绩绑定销售
     */
    @POST(PERFORMANCE_BIND_SALER)
    suspend fun performanceBindSaler(@Body req: PerformanceBindSalerReq): BaseResponse<Any>

    /**
     * 业绩详情
     */
    @POST(PERFORMANCE_DETAIL)
    suspend fun performanceDetail(@Body req: PerformanceDetailReq): PerformanceDetailResp

}
