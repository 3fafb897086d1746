/*
 * Wraps a dialog in a lifecycle-bound dismisser and returns that same dialog, so the call can be
 * chained.
 */
package com.alvotec.core.ui.dialogs.autodismiss

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.autoDismiss(lifecycleOwner: LifecycleOwner): MaterialDialog {
    // AutoDismissor registers itself in its init block, so no reference needs keeping.
    AutoDismissor(lifecycleOwner, this)
    return this
}

fun Dialog.autoDismiss(lifecycleOwner: LifecycleOwner): Dialog {
    AutoDismissor(lifecycleOwner, this)
    return this
}

/**
 * 函数写法 autoDismiss(dialog, lifecycleOwner)
 */
@JvmName("autoDismissDialog")
fun autoDismiss(dialog: Dialog, lifecycleOwner: LifecycleOwner): Dialog = dialog.autoDismiss(lifecycleOwner)
