/*
 * Click listener that passes a click to onSingleClick only when more than a second of uptime has
 * passed since the previous click.
 */
package com.alvotec.core.ui

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {

    companion object {
        private const val MIN_CLICK_INTERVAL = 1000L
    }

    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        // 记录本次点击的时间
        val currentClickTime = SystemClock.uptimeMillis()
        // 间隔时间（本次点击时间 - 上次点击时间）
        val elapsedTime = currentClickTime - mLastClickTime
        // The time is stored even for dropped clicks, so taps every 800 ms keep being dropped
        // after the first.
        mLastClickTime = currentClickTime
        if (elapsedTime <= MIN_CLICK_INTERVAL) return // 过滤掉重复点击事件
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)
}
