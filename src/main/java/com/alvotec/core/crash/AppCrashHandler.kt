/*
 * Logs the thread name and stack trace of an uncaught exception, then passes it to the previous
 * handler when one exists.
 */
package com.alvotec.core.crash

import android.util.Log
import com.alvotec.core.log.L

/**
 * 未捕获异常: 记录日志后交给原来的处理者
 */
class AppCrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        L.w("uncaughtException in ${t.name}:\n${Log.getStackTraceString(e)}")
        defaultHandler?.uncaughtException(t, e)
    }
}
