/*
 * Posts the fill-last request on Dispatchers.IO. A NORMAL result sets fillLastStatus to a new
 * Event(true). Any other status only toasts the server message and leaves fillLastStatus
 * untouched, so observers hear only about successes.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.req.OtherReportFillLastReq
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class OtherOrderReportVMFillLastClosure(
    private val vm: OtherOrderReportVM,
    private val req: OtherReportFillLastReq
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.otherReportApi.otherReportFillLast(req)
        }
        if (resp.netStatus == NetStatus.NORMAL) {
            vm.fillLastStatus.value = Event(true)
        } else {
            ToastHelper.show(resp.msg)
        }
    }
}
