/*
 * Counts ticks from the fragment's mChannel and, on Main for each tick, updates the recording ring
 * and the seconds label.
 */
package com.alvotec.camera

import android.widget.TextView
import com.alvotec.camera.widget.CircleProgressView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 录制进度
 */
internal class CameraFragmentVideoRecordingStartClosure(
    private val fragment: CameraFragment
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            var time = 0
            // mChannel must already hold the ticker; if it is null the loop never starts.
            val channel = mChannel ?: return
            for (i in channel) {
                withContext(Dispatchers.Main) {
                    time++
                    val second: Float = time / 10f
                    // Each tick is 100 ms, so ten ticks make a second: after 25 ticks second is
                    // 2.5 and percent is 2.5 divided by mMaxDuration.
                    val percent: Float = second / mMaxDuration

                    if (percent == 1f) {  // 时间到，结束录制
                        mChannel?.cancel()
                    }

                    requireView().findViewById<CircleProgressView>(R.id.v_progress)
                        .setPercent(percent, second)
                    requireView().findViewById<TextView>(R.id.tv_record_time).run {
                        text = "${second}秒"
                    }
                }
            }
        }
    }
}
