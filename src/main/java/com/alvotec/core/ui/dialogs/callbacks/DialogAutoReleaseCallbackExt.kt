/*
 * Installs show, dismiss or cancel listeners on a MaterialDialog through DetachableDialogCallback,
 * so each callback is released after it fires or once the window detaches.
 */
package com.alvotec.core.ui.dialogs.callbacks

import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.onShowAutoRelease(callback: (MaterialDialog) -> Unit): MaterialDialog {
    // A show that has already happened cannot reach the new listener, so a dialog that is showing
    // gets the callback at once.
    if (isShowing) {
        callback(this)
    }
    val listener = DetachableDialogCallback.wrap(callback)
    listener.clearOnDetach(this)
    setOnShowListener(listener)
    return this
}

fun MaterialDialog.onDismissAutoRelease(callback: (MaterialDialog) -> Unit): MaterialDialog {
    val listener = DetachableDialogCallback.wrap(callback)
    listener.clearOnDetach(this)
    setOnDismissListener(listener)
    return this
}

fun MaterialDialog.onCancelAutoRelease(callback: (MaterialDialog) -> Unit): MaterialDialog {
    val listener = DetachableDialogCallback.wrap(callback)
    listener.clearOnDetach(this)
    setOnCancelListener(listener)
    return this
}
