/*
 * Forwards dialog show, cancel and dismiss events to one wrapped function, then drops that
 * function so the listener no longer holds it. Instances come only from wrap. The clearOnDetach
 * method can also drop the function once the dialog's window detaches; the clearing is posted to
 * the main looper.
 */
package com.alvotec.core.ui.dialogs.callbacks

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dialog 绑定 View 后，添加到窗口，触发 OnWindowAttachListener 的 onWindowDetached() 后，置 delegate = null
 */
class DetachableDialogCallback private constructor(private var delegateOrNull: ((MaterialDialog) -> Unit)?) :
        DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    override fun onCancel(dialog: DialogInterface?) {
        delegateOrNull?.let {
            // The cast assumes the listener was set on a MaterialDialog; the function runs once
            // here and is then released.
            it(dialog as MaterialDialog)
            delegateOrNull = null
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        delegateOrNull?.let {
            it(dialog as MaterialDialog)
            delegateOrNull = null
        }
    }

    override fun onShow(dialog: DialogInterface?) {
        delegateOrNull?.let {
            // Unlike cancel and dismiss, the function is kept here, so it runs again on every
            // later show until it is cleared.
            it(dialog as MaterialDialog)
        }
    }

    companion object {
        fun wrap(delegate: (MaterialDialog) -> Unit): DetachableDialogCallback {
            return DetachableDialogCallback(delegate)
        }
    }

    fun clearOnDetach(dialog: Dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            val view = dialog.window!!.decorView
            view.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowDetached() {
                    Handler(Looper.getMainLooper()).post {
                        delegateOrNull = null
                    }
                }

                override fun onWindowAttached() {}
            })
        }
    }
}
