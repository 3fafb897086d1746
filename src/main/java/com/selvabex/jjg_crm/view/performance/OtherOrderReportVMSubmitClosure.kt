/*
 * Sends the submit request on Dispatchers.IO and routes the outcome three ways. NORMAL posts
 * Event(true) to submitStatus. The single error code checked below posts the server message (empty
 * if null) to submitUserExist instead of toasting it. Every other failure is toasted.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.req.OtherReportSubmitReq
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class OtherOrderReportVMSubmitClosure(
    private val vm: OtherOrderReportVM,
    private val req: OtherReportSubmitReq
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.otherReportApi.otherReportSubmit(req)
        }
        if (resp.netStatus == NetStatus.NORMAL) {
            vm.submitStatus.value = Event(true)
        } else if (resp.code == "00600030005") {
            vm.submitUserExist.value = Event(resp.msg.orEmpty())
        } else {
            ToastHelper.show(resp.msg)
        }
    }
}
