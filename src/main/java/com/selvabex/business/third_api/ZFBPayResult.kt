/*
 * Copies three known keys from a raw result map into read-only properties. Other keys are ignored,
 * and a null map leaves all three null.
 */
package com.selvabex.business.third_api

import android.text.TextUtils
import java.io.Serializable

/**
 * 支付宝 PayTask.payV2 的返回结果
 * resultStatus 为 "9000" 时支付成功
 */
class ZFBPayResult(rawResult: Map<String, String>?) : Serializable {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        rawResult?.forEach { (key, value) ->
            when {
                TextUtils.equals(key, "resultStatus") -> resultStatus = value
                TextUtils.equals(key, "result") -> result = value
                TextUtils.equals(key, "memo") -> memo = value
            }
        }
    }

    override fun toString(): String {
        // The braces are literal text around each value. A missing value prints as {null}.
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
