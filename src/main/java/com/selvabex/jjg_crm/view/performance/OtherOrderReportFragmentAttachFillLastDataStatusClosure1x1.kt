package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.req.FillLastOrderDetailReq
import com.selvabex.business.manager.ApiManager
import kotlinx.coroutines.CoroutineScope

internal class OtherOrderReportFragmentAttachFillLastDataStatusClosure1x1(
    private val parent: OtherOrderReportFragmentAttachFillLastDataClosure
) : suspend (CoroutineScope) -> Any? {

    // 请求补录订单详情
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ApiManager.otherReportApi.fillLastOrderDetail(FillLastOrderDetailReq(parent.entity.order_no))
}
