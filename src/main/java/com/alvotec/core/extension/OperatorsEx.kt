/*
 * Turns a Throwable into the handler lambdas and user-facing text shown here. throwableToString
 * checks NullDataException, NullBodyException and TokenException before its generic IOException
 * branch, because all three extend IOException and would otherwise show the network-error text. A
 * null throwable falls through to the else branch and yields the network-error string.
 * BizFailedException and those three must carry a non-null message, or the !! throws.
 */
package com.alvotec.core.extension

import android.util.Log
import com.alvotec.core.Foundation
import com.alvotec.core.R
import com.alvotec.core.log.L
import com.alvotec.core.toast.ToastHelper
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 功能：异常处理公共方法，方法签名为 （e: Throwable?）->Unit
 */
val Ignore: (Throwable?) -> Unit = { e ->
    if (Foundation.appContext.isDebug) e?.printStackTrace()
}

/**
 * Logs the full stack trace at warning level, then toasts the classified text from
 * throwableToString.
 */
val ShowToast: (Throwable?) -> Unit = { e ->
    L.w("error:\n${Log.getStackTraceString(e)}")
    ToastHelper.show(throwableToString(e))
}

/**
 * 功能：将异常转成String,并对异常进行分类
 */
fun throwableToString(t: Throwable?): String =
    when (t) {
        is BizFailedException, is TokenException, is NullDataException, is NullBodyException -> t.message!!
        is ConnectException, is SocketTimeoutException, is UnknownHostException -> R.string.network_error.toResString()
        is IOException -> R.string.network_error.toResString()
        else -> t?.message ?: R.string.network_error.toResString()
    }

/**
 * 功能：重试异常转String
 */
fun throwableToStringForRetry(t: Throwable?): String {
    // The throwable is ignored: every error maps to the same click-to-reload text.
    return R.string.click_to_reload.toResString()
}
