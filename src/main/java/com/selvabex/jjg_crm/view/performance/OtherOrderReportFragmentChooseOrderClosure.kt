/*
 * Loads the previous orders for the phone number held in the view model and shows an order picker.
 * The picked order is passed to attachFillLastData together with the pay-content item that was
 * active before. When the request fails or returns no list, the message is toasted and
 * resetPayContent is called with that earlier item.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.dialog.ChooseOrderDialog
import com.selvabex.business.entity.req.FillLastOrderListReq
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class OtherOrderReportFragmentChooseOrderClosure(
    private val fragment: OtherOrderReportFragment,
    private val preValue: PayContentItem?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The phone is read when the block runs and is sent as is, even when it is null.
        val phone = fragment.mOtherOrderReportVM.phoneNumber.value
        val getNetResultWithStatus =
            getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.otherReportApi.fillLastOrderList(
                    FillLastOrderListReq(
                        phone
                    )
                )
            }
        val list = getNetResultWithStatus.data?.list
        if (getNetResultWithStatus.netStatus == NetStatus.NORMAL && list != null) {
            // A host that is not a BaseActivity shows nothing and skips the reset.
            fragment.activity?.let { activity ->
                if (activity is BaseActivity) {
                    ChooseOrderDialog(activity, list) {
                        fragment.attachFillLastData(it, preValue)
                    }.show()
                }
            }
        } else {
            ToastHelper.show(getNetResultWithStatus.msg)
            fragment.resetPayContent(preValue)
        }
    }
}
