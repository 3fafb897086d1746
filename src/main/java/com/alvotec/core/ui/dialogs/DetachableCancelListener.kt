/*
 * Wraps a dialog cancel listener so that the delegate is reached at most once and its reference
 * can be dropped. The delegate is cleared either after it first runs or, on API 18 and later,
 * after the dialog's decor view detaches from its window. Callers build it with wrap, call
 * clearOnDetach with the dialog, and then register it as that dialog's cancel listener.
 */
package com.alvotec.core.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver

import com.alvotec.core.log.L

class DetachableCancelListener private constructor(delegate: DialogInterface.OnCancelListener) : DialogInterface.OnCancelListener {

    private var delegateOrNull: DialogInterface.OnCancelListener? = delegate

    override fun onCancel(dialog: DialogInterface?) {
        L.d("cancelListener,onCancel,listener:$delegateOrNull")
        delegateOrNull?.onCancel(dialog)
        // Clearing after the first call means any later cancel does nothing and the delegate is no
        // longer held.
        delegateOrNull = null
    }

    /**
     * 对话框不attach窗口时，将自身移出delegate
     */
    fun clearOnDetach(dialog: Dialog) {
        // Below API 18 no detach listener is registered, so the delegate is released only by
        // onCancel.
        if (Build.VERSION.SDK_INT >= 18) {
            // The dialog must already have a window, or the !! throws.
            val view = dialog.window!!.decorView
            view.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {
                }

                override fun onWindowDetached() {
                    // The clear is posted to the main looper, so it runs as a later main-thread
                    // message rather than inside the detach callback.
                    Handler(Looper.getMainLooper()).post {
                        L.d("cancelListener,onDetached,listener:$delegateOrNull")
                        delegateOrNull = null
                    }
                }

            })
        }
    }

    companion object {
        fun wrap(delegate: DialogInterface.OnCancelListener): DetachableCancelListener {
            return DetachableCancelListener(delegate)
        }
    }

}
