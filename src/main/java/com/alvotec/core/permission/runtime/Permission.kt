package com.alvotec.core.permission.runtime

import android.content.Context

/**
 * 权限组与权限描述, 即 AndPermission 2.x 的 runtime.Permission
 */
object Permission {

    object Group {
        val STORAGE: Array<String> = com.yanzhenjie.permission.runtime.Permission.Group.STORAGE
    }

    fun transformText(context: Context, permissions: List<String>): List<String> {
        return com.yanzhenjie.permission.runtime.Permission.transformText(context, permissions)
    }
}
