/*
 * Reads screen metrics from a Context's resources. Each size helper returns 0 when its source is
 * absent.
 */
package com.alvotec.core.util

import android.content.Context

/**
 * 屏幕尺寸相关
 */
object DisplayUtil {

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context?): Int {
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }

    fun getScreenHeight(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }

    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the name is not found, so 0 is returned instead of reading
        // a missing resource.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
