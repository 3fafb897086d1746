/*
 * Sends the way-1 payment change for the confirm listener, reading the dialog's order and the
 * chosen way through it. On success it toasts, posts true on "order_modify_price" and dismisses
 * the dialog; on failure it toasts the server message and leaves the dialog open.
 */
package com.selvabex.business.dialog

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.R
import com.selvabex.business.entity.req.ModifyPayWayReq
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// 提交支付方式修改
internal class OrderModDialogSubmitClosure(
    private val closure: OrderModDialogConfirmClickListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the order number and the way are set here; no installment stages are attached,
        // unlike the way-2 request.
        val req = ModifyPayWayReq().apply {
            order_no = closure.dialog.entity.order_no
            number = closure.way.get()
        }

        getNetResultWithStatus(Dispatchers.IO) {
            ApiManager.modifyPayment.modifyPayWay(req)
        }.apply {
            if (netStatus == NetStatus.NORMAL) {
                ToastHelper.show(R.string.modify_success)
                LiveEventBus.get<Boolean>("order_modify_price").post(true)
                closure.dialog.dismiss()
            } else {
                ToastHelper.show(msg)
            }
        }
    }
}
