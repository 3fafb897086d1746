/*
 * Converts dp and sp values to whole pixels using the application's display metrics, reads the
 * screen width, and makes a window draw its content under a transparent status bar.
 */
package com.alvotec.core.extension

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alvotec.core.Foundation
import com.alvotec.core.util.DisplayUtil

/**
 * 功能：dp 转 px
 */
fun Int.toDp(): Int {
    // applyDimension scales by the display density and toInt truncates, so at density 2.75 a value
    // of 10 gives 27.5 and then 27.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Foundation.appContext.resources.displayMetrics).toInt()
}

/**
 * 功能：sp 转 px
 */
fun Int.toSp(): Int {
    // The sp factor also includes the user's font scale, and the result truncates the same way.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Foundation.appContext.resources.displayMetrics).toInt()
}

/**
 * The top-level functions and the Int extensions would compile to the same static signatures, so
 * these JVM names keep them apart for Java callers.
 */
@JvmName("dpOf")
fun toDp(value: Int): Int = value.toDp()

@JvmName("spOf")
fun toSp(value: Int): Int = value.toSp()

/**
 * 功能：屏幕宽度(px)
 */
fun Context.getScreenWidth(): Int = DisplayUtil.getScreenWidth(this)

/**
 * 功能：沉浸式状态栏，内容延伸到状态栏下，[useDarkStatusText] 为 true 时状态栏文字为深色
 */
fun immersion(window: Window?, useDarkStatusText: Boolean) {
    window ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // statusBarColor only takes effect once translucent status is cleared and the window draws
        // system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The light status bar flag exists only from API 23, so dark text is skipped below that.
        if (useDarkStatusText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            option = option or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = option
    } else {
        // Before Lollipop the bar only turns translucent, and useDarkStatusText has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
