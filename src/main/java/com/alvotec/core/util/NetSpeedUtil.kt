/*
 * Measures this app's download rate by sampling the received-byte counter for the app's uid once a
 * second for a set number of seconds. Each sample's KB difference goes to speedHandler as a
 * SPEED_BACK message carrying a Long, and a TIMER_FINISH message follows when the timer ends.
 * speedHandler must be set before startCalculate is called. cancelAndRemoveListener stops the
 * timer and drops the handler.
 */
package com.alvotec.core.util

import android.net.TrafficStats
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message

import com.alvotec.core.Foundation

class NetSpeedUtil {
    companion object {
        const val SPEED_BACK = 1001
        const val TIMER_FINISH = 1002
    }

    private var timer: CountDownTimer? = null
    internal val uid = Foundation.appContext.applicationInfo!!.uid

    var speedHandler: Handler? = null

    /**
     * Last KB reading, the baseline the next tick subtracts from.
     */
    internal var lastKb = 0L

    /**
     * 开始计算速率
     *
     * @param count 计算时长
     */
    fun startCalculate(count: Int) {
        if (count == 0 || speedHandler == null) {
            return
        }
        lastKb = getTotalRxBytes(uid)
        // Runs for count seconds plus 500 ms and ticks every 1000 ms; for example, a count of 3
        // gives a 3500 ms timer.
        timer = object : CountDownTimer(count * 1000 + 500L, 1000) {
            override fun onFinish() {
                speedHandler?.let {
                    val msg = Message.obtain()
                    msg.what = TIMER_FINISH
                    it.sendMessage(msg)
                }
            }

            override fun onTick(p0: Long) {
                val currentKb = getTotalRxBytes(uid)
                var rx = currentKb - lastKb
                lastKb = currentKb
                // A drop in the counter, such as a reset, is reported as 0 rather than as a
                // negative rate.
                if (rx < 0) {
                    rx = 0L
                }
                speedHandler?.let {
                    val msg = Message.obtain()
                    msg.what = SPEED_BACK
                    msg.obj = java.lang.Long.valueOf(rx)
                    it.sendMessage(msg)
                }
            }
        }
        timer!!.start()
    }

    /**
     * 取消计算速率
     *
     */
    private fun cancelCalculate() {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }

    /**
     * 移除监听
     */
    fun cancelAndRemoveListener() {
        cancelCalculate()
        if (speedHandler != null) {
            // This clears every pending message on the handler, including speed samples not yet
            // delivered.
            speedHandler!!.removeCallbacksAndMessages(null)
        }
        if (speedHandler != null) {
            speedHandler = null
        }
    }


    internal fun getTotalRxBytes(uid: Int): Long {
        val uidRxBytes = TrafficStats.getUidRxBytes(uid)
        // TrafficStats returns -1 when the stat is unsupported, and that maps to 0. Otherwise the
        // value is in whole KB; for example, 2,048,000 bytes becomes 2000.
        return if (uidRxBytes == -1L) 0 else uidRxBytes / 1024 // 转为KB
    }
}
