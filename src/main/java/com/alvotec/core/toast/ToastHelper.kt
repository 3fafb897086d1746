/*
 * Shows toasts from resource ids or text on the main thread, whichever thread calls it, with
 * extension shortcuts on Int and String.
 */
package com.alvotec.core.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.alvotec.core.Foundation
import com.alvotec.core.extension.toResString

/**
 * Toast 提示
 */
object ToastHelper {

    @JvmStatic
    fun show(@StringRes resId: Int) {
        show(resId.toResString(), Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun show(@StringRes resId: Int, duration: Int) {
        show(resId.toResString(), duration)
    }

    @JvmStatic
    fun show(msg: String?) {
        show(msg, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun show(msg: String?, duration: Int) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        // Off the main thread the toast is posted to the main looper instead of being shown
        // directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Foundation.appContext, msg, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(Foundation.appContext, msg, duration).show() }
        }
    }
}

/**
 * Any Int receiver is treated as a string resource id.
 */
fun Int.show() {
    ToastHelper.show(this)
}

fun String?.show() {
    ToastHelper.show(this)
}
