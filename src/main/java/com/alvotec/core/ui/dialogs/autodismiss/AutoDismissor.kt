/*
 * Watches an owner's lifecycle and dismisses the given dialog when that lifecycle reaches destroy,
 * so the dialog is not left showing after its owner is gone.
 */
package com.alvotec.core.ui.dialogs.autodismiss

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * auto dismiss when [lifecycleOwner].onDestroy invoke
 */
class AutoDismissor(private val lifecycleOwner: LifecycleOwner, private val dialog: Dialog) :
    LifecycleObserver {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // A dialog that is already hidden is left alone.
        if (!dialog.isShowing) return
        dialog.dismiss()
    }
}
