/*
 * Network block for the edit form's detail load: it builds a PerformanceDetailReq from the
 * performanceId held by the owning ModifyDataClosure and returns the raw PerformanceDetailResp,
 * which getNetResultWithStatus wraps with a status.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.resp.PerformanceDetailResp
import com.selvabex.business.entity.req.PerformanceDetailReq
import com.selvabex.business.manager.ApiManager
import kotlinx.coroutines.CoroutineScope

class OtherOrderReportFragmentPerformanceDetailRequestClosure(
    private val outer: OtherOrderReportFragmentModifyDataClosure
) : suspend (CoroutineScope) -> PerformanceDetailResp {
    override suspend fun invoke(scope: CoroutineScope): PerformanceDetailResp =
        ApiManager.performanceApi.performanceDetail(PerformanceDetailReq(outer.performanceId))
}
