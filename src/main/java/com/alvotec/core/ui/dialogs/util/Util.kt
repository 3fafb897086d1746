package com.alvotec.core.ui.dialogs.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object Util {

    /**
     * [context] 所属的 Activity 未结束时返回 true；不属于任何 Activity 时也返回 true，为 null 时返回 false
     */
    fun checkActivityIsAlive(context: Context?): Boolean {
        var ctx = context ?: return false
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return !ctx.isFinishing && !ctx.isDestroyed
            }
            ctx = ctx.baseContext ?: return true
        }
        return true
    }
}
