/*
 * Downloads through DownloadUtil from a local stub server and checks the written file, the
 * progress calls and the error path. Each test gets its own server and temp file, and tearDown
 * shuts the server down and deletes the file. The download runs on IO while listener calls land on
 * the main looper, so idleUntil pumps that looper while it polls.
 */
package com.alvotec.core.util

import android.app.Application
import android.os.Looper
import com.alvotec.core.download.DownloadListener
import com.selvabex.stub.CrmServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadUtilTest {

    /**
     * Property initializers start the server and create the file for each test, because JUnit
     * makes a new instance per test.
     */
    private val server = CrmServer()
    private val url = server.start()
    private val file = File.createTempFile("download", ".apk")

    @After
    fun tearDown() {
        server.shutdown()
        file.delete()
    }

    /** Runs the main looper until [finished] says so (the download itself runs on IO). */
    private fun idleUntil(finished: () -> Boolean) {
        // Gives up after ten seconds; the final idle delivers anything posted after the last
        // check.
        val end = System.currentTimeMillis() + 10_000
        while (!finished() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun writesTheServedFileWithProgress() {
        val updates = mutableListOf<Pair<Long, Boolean>>()
        var error: Exception? = null
        DownloadUtil.download(url + "download/" + server.store.version.file_name, file, object : DownloadListener {
            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                // Progress must arrive on the main thread.
                assertTrue(Looper.myLooper() == Looper.getMainLooper())
                updates += bytesRead to done
            }
        }, CoroutineScope(Dispatchers.Main), { error = it })

        idleUntil { updates.any { it.second } || error != null }
        assertEquals(null, error)
        assertArrayEquals(server.store.version.file, file.readBytes())
        // The last update must report the full size with done set, and bytesRead must never
        // decrease from one update to the next.
        assertEquals(server.store.version.file.size.toLong() to true, updates.last())
        assertEquals(updates.map { it.first }.sorted(), updates.map { it.first })
    }

    @Test
    fun missingFileReportsAnError() {
        var error: Exception? = null
        var finished = false
        DownloadUtil.download(url + "download/none.apk", file, object : DownloadListener {
            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                if (done) finished = true
            }
        }, CoroutineScope(Dispatchers.Main), { error = it })

        idleUntil { error != null }
        assertNotNull(error)
        // A failed download must not report done.
        assertTrue(!finished)
    }
}
