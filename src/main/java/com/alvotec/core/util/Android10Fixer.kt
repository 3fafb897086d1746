package com.alvotec.core.util

import android.app.Activity
import android.os.Build
import android.os.Bundle

/**
 * Android 10 起恢复页面时 savedInstanceState 的 ClassLoader 可能不是应用的，
 * 反序列化自定义 Parcelable 会抛出 BadParcelableException，这里指定为页面的 ClassLoader
 */
object Android10Fixer {

    fun fix(activity: Activity, savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savedInstanceState?.classLoader = activity.classLoader
        }
    }
}
