/*
 * On API 26 only, clears the declared screen orientation of an activity whose theme is translucent
 * or floating, by editing through reflection the ActivityInfo that the activity holds.
 */
package com.alvotec.core.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

/**
 * Android 8.0 上透明/浮动的 Activity 固定方向会抛出
 * "Only fullscreen opaque activities can request orientation"，此时取消方向限制
 */
object ActivityHook {

    fun hookOrientation(activity: Activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity)) {
            return
        }
        try {
            // Only the ActivityInfo held in this activity's mActivityInfo field changes; any
            // reflection failure prints a stack trace and leaves the declared orientation.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val info = field.get(activity) as? ActivityInfo
            info?.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isTranslucentOrFloating(activity: Activity): Boolean {
        return try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            // Reads the Window styleable attributes from the activity's theme and passes them to
            // the static ActivityInfo.isTranslucentOrFloating.
            val attrs = styleableClass.getField("Window").get(null) as IntArray
            val ta = activity.obtainStyledAttributes(attrs)
            val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            method.isAccessible = true
            val result = method.invoke(null, ta) as Boolean
            ta.recycle()
            result
        } catch (e: Exception) {
            // Any lookup or call failure counts as not translucent, so hookOrientation then leaves
            // the activity alone.
            false
        }
    }
}
