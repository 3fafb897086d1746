/*
 * Logs each lifecycle event of an owner it observes through L.d, labelled with a page name.
 */
package com.alvotec.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alvotec.core.log.L

/**
 * 记录页面生命周期日志
 */
class LifecycleLogger(private val pageName: () -> String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // pageName is called at each event, and an empty name falls back to the owner's simple
        // class name.
        L.d("${pageName().ifEmpty { source.javaClass.simpleName }} $event")
    }
}
