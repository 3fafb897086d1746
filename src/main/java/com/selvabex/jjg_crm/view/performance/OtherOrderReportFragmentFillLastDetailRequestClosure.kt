/*
 * Suspend request block for the fill-last flow: it asks the report API for the detail of the order
 * whose number sits in the parent closure's entity, and returns the raw response.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.raw.OrderEntity
import com.alvotec.core.base.BaseResponse
import com.selvabex.business.entity.req.FillLastOrderDetailReq
import com.selvabex.business.manager.ApiManager
import kotlinx.coroutines.CoroutineScope

internal class OtherOrderReportFragmentFillLastDetailRequestClosure(
    private val parent: OtherOrderReportFragmentFillLastDataClosure
) : suspend (CoroutineScope) -> BaseResponse<OrderEntity> {

    // 请求补录订单详情
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<OrderEntity> =
        ApiManager.otherReportApi.fillLastOrderDetail(FillLastOrderDetailReq(parent.entity.order_no))
}
