/*
 * Contract for starting an Alipay payment from an activity using an order info string.
 */
package com.selvabex.business.third_api

import android.app.Activity

/**
 * 支付宝
 */
internal interface IALiInterface {

    fun zfbPay(activity: Activity, orderInfo: String)
}
