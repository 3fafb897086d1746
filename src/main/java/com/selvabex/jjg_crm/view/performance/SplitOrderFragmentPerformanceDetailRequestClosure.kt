/*
 * Builds the detail request from the fragment's mPerformanceId, read through the owning load
 * closure each time the block runs, and returns the raw response.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.req.PerformanceDetailReq
import com.selvabex.business.entity.resp.PerformanceDetailResp
import com.selvabex.business.manager.ApiManager
import kotlinx.coroutines.CoroutineScope

/**
 * 获取绩效详情
 */
internal class SplitOrderFragmentPerformanceDetailRequestClosure(
    private val closure: SplitOrderFragmentLoadDetailClosure
) : suspend (CoroutineScope) -> PerformanceDetailResp {

    override suspend fun invoke(scope: CoroutineScope): PerformanceDetailResp {
        return ApiManager.performanceApi.performanceDetail(
            PerformanceDetailReq(closure.fragment.mPerformanceId)
        )
    }
}
