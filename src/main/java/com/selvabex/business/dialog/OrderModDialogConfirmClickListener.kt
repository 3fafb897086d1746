/*
 * Checks the dialog's input and submits a change of an order's payment way when confirm is
 * pressed. Way 1 is sent straight away through OrderModDialogSubmitClosure. Way 2 splits payment
 * into two installments, checked in order: both ratios are filled, the first ratio is not in 0..49
 * and not above 99, a second-installment time is set, and getTimeCompareSize returns 1 for it
 * against the current time. A successful way-2 request toasts, posts true on "order_modify_price"
 * and dismisses the dialog. Any other way value does nothing.
 */
package com.selvabex.business.dialog

import android.view.View
import android.widget.EditText

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.R
import com.selvabex.business.entity.raw.ModifyPayWayEntity
import com.selvabex.business.entity.req.ModifyPayWayReq
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.toast.ToastHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OrderModDialogConfirmClickListener(val dialog: OrderModDialog, val way: AtomicReference<Int?>, private val time: AtomicReference<String?>) : View.OnClickListener {
    override fun onClick(view: View?) {


        // way is read at click time, so the value the dialog stored last picks the branch.
        when (way.get()) {
            1 -> {
                // Way 1 has no input checks; the closure sends only the order number and the way.
                dialog.lifecycleScope.launch(Dispatchers.Main, block = OrderModDialogSubmitClosure(this@OrderModDialogConfirmClickListener))
            }
            2 -> {
                // The first ratio's emptiness is tested before anything else, and its failure
                // toast sits in the else branch at the end.
                if (!dialog.findViewById<EditText>(R.id.pay_proportion).text.isNullOrEmpty()) {
                    var two = dialog.findViewById<EditText>(R.id.pay_proportion_two).text
                    if(two.isNullOrEmpty()){
                        ToastHelper.show(R.string.the_second_installment_ratio)
                        return
                    }
                    var one = dialog.findViewById<EditText>(R.id.pay_proportion).text
                    // e.g. "60" passes the range check below, while "45" and "100" are rejected
                    // with a toast.
                    var oneStr = one.toString().toInt()
                    // Rejects a first installment ratio of 0..49 or above 99
                    if(oneStr in 0..49 || dialog.findViewById<EditText>(R.id.pay_proportion).text.toString().toInt() > 99){
                        ToastHelper.show(R.string.first_installment_ratio_limit)
                        return
                    }
                    if (time.get().isNullOrEmpty()) {
                        ToastHelper.show(R.string.the_second_installment_time)
                        return
                    }
                    // The current time is formatted as "yyyy-MM-dd HH:mm:ss" so it can be compared
                    // with the chosen time string.
                    var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                    var compare = dialog.getTimeCompareSize(time.get(), format)
                    // Any result other than 1 stops the submit with a toast.
                    if (compare != 1) {
                        ToastHelper.show(R.string.time_more_than_the)
                        return
                    }

                    dialog.lifecycleScope.launch(Dispatchers.Main) {
                        var req = ModifyPayWayReq()
                        req.apply {
                            order_no = dialog.entity.order_no
                            // number carries the way value, which is 2 in this branch.
                            number = way.get()
                            stage = arrayListOf<ModifyPayWayEntity>()
                            // The first stage has an empty time string and the first ratio; the
                            // second has the chosen time and the second ratio, so the list is
                            // always ordered first, second.
                            stage?.add(ModifyPayWayEntity("", dialog.findViewById<EditText>(R.id.pay_proportion).text.toString().toInt()))
                            stage?.add(ModifyPayWayEntity(time.get(), dialog.findViewById<EditText>(R.id.pay_proportion_two).text.toString().toInt()))
                        }

                        val resultWithStatus = getNetResultWithStatus(Dispatchers.IO, block = OrderModDialogModifyPayWayRequestClosure(req))
                        if (resultWithStatus.netStatus == NetStatus.NORMAL) {
                            ToastHelper.show(R.string.modify_success)
                            // Posts true on this key so any observers learn the change succeeded.
                            LiveEventBus.get<Boolean>("order_modify_price").post(true)
                            dialog.dismiss()
                        } else {
                            // On failure the dialog stays open and shows the server message.
                            ToastHelper.show(resultWithStatus.msg)
                        }
                    }

                } else {
                    ToastHelper.show(R.string.the_first_installment_ratio)
                }

            }
        }
    }


}
