/*
 * Logs to Logcat under the tag L, but drops every message until install has been called.
 */
package com.alvotec.core.log

import android.util.Log

/**
 * 日志: [install] 之后才输出
 */
object L {

    private const val TAG = "L"

    /**
     * Volatile so that an install on one thread is seen by callers on other threads.
     */
    @Volatile
    private var installed = false

    fun install() {
        installed = true
    }

    fun d(msg: String?) {
        // A null message is logged as the text null.
        if (installed) Log.d(TAG, msg.toString())
    }

    fun i(msg: String?) {
        if (installed) Log.i(TAG, msg.toString())
    }

    fun i(tag: String?, msg: String?) {
        if (installed) Log.i(tag ?: TAG, msg.toString())
    }

    fun w(msg: String?) {
        if (installed) Log.w(TAG, msg.toString())
    }
}
