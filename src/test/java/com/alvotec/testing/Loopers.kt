package com.alvotec.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; loaders and IO coroutines deliver from other threads. */
fun idleMainUntil(done: () -> Boolean) {
    // Up to 300 rounds with a 10 ms sleep, about 3 s plus idle time, then the test fails.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
