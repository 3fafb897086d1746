/*
 * Declares the Retrofit service for workbench statistics as one suspend POST call.
 */
package com.selvabex.business

import com.selvabex.business.entity.raw.WorkbenchTotalEntity
import com.alvotec.core.base.BaseRequest
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The default BaseRequest lets callers omit the body argument.
 */
interface WorkbenchApi {

    /**
     * 统计数据
     */
    @POST(WORKBENCH_TOTAL_DATA)
    suspend fun workbenchTotalData(@Body req: BaseRequest = BaseRequest()): BaseResponse<WorkbenchTotalEntity>

}
