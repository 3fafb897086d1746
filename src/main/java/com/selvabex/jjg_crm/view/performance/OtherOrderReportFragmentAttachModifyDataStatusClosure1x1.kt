package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.req.PerformanceDetailReq
import com.selvabex.business.manager.ApiManager
import kotlinx.coroutines.CoroutineScope

class OtherOrderReportFragmentAttachModifyDataStatusClosure1x1(
    private val outer: OtherOrderReportFragmentAttachModifyDataClosure
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ApiManager.performanceApi.performanceDetail(PerformanceDetailReq(outer.performanceId))
}
