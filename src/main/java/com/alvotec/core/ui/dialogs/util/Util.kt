package com.alvotec.core.ui.dialogs.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object Util {

    /**
     * context 所属的 Activity 未结束/未销毁(非 Activity 的 context 视为存活)
     */
    fun checkActivityIsAlive(context: Context?): Boolean {
        var ctx = context ?: return false
        while (ctx !is Activity && ctx is ContextWrapper) {
            ctx = ctx.baseContext ?: return true
        }
        return if (ctx is Activity) !ctx.isFinishing && !ctx.isDestroyed else true
    }
}
