/*
 * Starts an Alipay payment on a new thread so the caller returns at once. The raw result is
 * wrapped in ZFBPayResult and sent as an app-wide broadcast under the "zfb_pay_res" extra, for a
 * receiver to handle.
 */
package com.selvabex.business.third_api

import android.app.Activity
import android.content.Intent
import com.alipay.sdk.app.PayTask
import com.alvotec.core.Foundation
import com.alvotec.core.log.L
import java.io.Serializable

internal object ALiHelper : IALiInterface {

    override fun zfbPay(activity: Activity, orderInfo: String) {
        Thread(Runnable {
            val alipay = PayTask(activity)
            val payV2 = alipay.payV2(orderInfo, true)
            val payResult = ZFBPayResult(payV2)
            L.d(payResult.toString())
            Foundation.appContext.sendBroadcast(
                Intent("com.xijing985.THIRD_API_BROADCAST").apply {
                    putExtra(
                        "zfb_pay_res",
                        payResult as Serializable
                    )
                }
            )
        }).start()

    }
}
