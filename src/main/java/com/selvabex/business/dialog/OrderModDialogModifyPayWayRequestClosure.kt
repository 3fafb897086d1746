/*
 * Wraps the modify-pay-way call as a suspend block taking a CoroutineScope, so
 * getNetResultWithStatus can run the way-2 request on the IO dispatcher.
 */
package com.selvabex.business.dialog

import com.selvabex.business.entity.req.ModifyPayWayReq
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderModDialogModifyPayWayRequestClosure(
    private val req: ModifyPayWayReq
) : suspend (CoroutineScope) -> BaseResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<Any> =
        ApiManager.modifyPayment.modifyPayWay(req)
}
