/*
 * Lets the user pick a new last-pay time for one order and submits it to the server. The time pick
 * is kept in a local variable shared by the picker callback and the confirm listener. Confirm
 * first checks that a time was picked, then checks that it is later than the current minute. Only
 * after both checks does it launch the modify request. On success it posts to the "modify_time"
 * LiveEventBus channel and closes, and on failure it shows the server message and stays open.
 */
package com.selvabex.business.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.R
import com.selvabex.business.entity.raw.OrderListEntity
import com.selvabex.business.entity.req.ModifyPayTimeReq
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toDp
import com.alvotec.core.log.L
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.dialogs.autodismiss.autoDismiss
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.yearMDHM
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModifyTimeDialog(
    private val activity: BaseActivity,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val entity: OrderListEntity
) :
    Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.o_modify_time)
        setCanceledOnTouchOutside(true)
        autoDismiss(activity)
        // Starts empty, so confirm only shows the choose-time toast until the picker callback has
        // stored a formatted pick.
        var time: String? = ""
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog is as wide as the screen minus 48.toDp(), over a transparent window
            // background.
            it.attributes?.width = DisplayUtil.getScreenWidth(activity) - 48.toDp()
        }
        findViewById<ConstraintLayout>(R.id.pay_data_c).setOnClickListener {
            activity.showPickerHourView { date ->
                findViewById<TextView>(R.id.pay_data).text = date?.time.yearMDHM()
                // Kept as the same string shown in the label so that confirm parses exactly what
                // the user sees.
                time = date?.time.yearMDHM()
            }
        }
        findViewById<TextView>(R.id.confirm_button).setOnClickListener {
            if (time.isNullOrEmpty()) {
                ToastHelper.show(R.string.choose_pay_time)
            } else {
                // Now is formatted at minute precision, matching the pick's pattern, so seconds
                // never affect the comparison.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                val ts: String = sdf.format(Date(System.currentTimeMillis()))
                L.i(time, "sdsafsdas")
                L.i(ts, "sdsafsdas1")
                L.i(getTimeCompareSize(time, ts).toString(),"sdsafsdas2")
                // The compare returns 1 only when now is before the pick. A pick of 10:30 at 10:29
                // passes, while a 10:29 pick (2), an earlier one (3) or an unparsable one (0) is
                // rejected.
                if (getTimeCompareSize(time, ts) != 1) {
                    ToastHelper.show(R.string.time_more_than_the)
                    return@setOnClickListener
                }
                // The request runs on IO inside getNetResultWithStatus, but the result is handled
                // on Main so the toast and dismiss touch the UI on its thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    getNetResultWithStatus(Dispatchers.IO) {
                        ApiManager.studentInfoApi.modifyPayTime(
                            ModifyPayTimeReq(
                                order_no = entity.order_no,
                                last_pay_time = time.orEmpty()
                            )
                        )
                    }.also {
                        if (it.netStatus == NetStatus.NORMAL) {
                            // Observers of "modify_time" learn the change through this post. The
                            // dialog is dismissed only on success, so a failed request can be
                            // retried.
                            LiveEventBus.get<Boolean>("modify_time").post(true)
                            dismiss()
                        } else {
                            ToastHelper.show(it.msg)
                        }
                    }
                }
            }
        }
        findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
    }

    // Converts a "yyyy-MM-dd HH:mm" time to its epoch seconds as a string, or null if it can't be parsed.
    fun data(time: String?): String? {
        val fm = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        var data:String? = null
        try {
            val parse = fm.parse(time)
            val msecond = parse.time.toString()
            // A 13-digit millisecond string keeps its first 10 digits, which is the value divided
            // by 1000. A shorter string throws, and the catch leaves null.
            data = msecond.substring(0, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    // Returns 1 if endTime is before startTime, 2 if equal, 3 if after, 0 if either can't be parsed.
    fun getTimeCompareSize(startTime: String?, endTime: String?): Int {
        // The result stays 0 when parsing throws ParseException, because no branch of the when is
        // reached.
        var i = 0
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            val paramStartDate: Date = df.parse(startTime)
            val paramEndDate: Date = df.parse(endTime)
            when {
                paramEndDate.time < paramStartDate.time -> {
                    i = 1
                }
                paramEndDate.time == paramStartDate.time -> {
                    i = 2
                }
                paramEndDate.time > paramStartDate.time -> {
                    i = 3
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return i
    }


}
