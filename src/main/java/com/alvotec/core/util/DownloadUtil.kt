/*
 * Copies a URL's response body into a file. The copy runs on the IO dispatcher with one shared
 * OkHttp client, and each listener and onError call is made on the main dispatcher. download
 * launches in the caller's scope and returns the Job, so cancelling either one stops the copy
 * between chunks. Progress is reported as update(read, total, false), and a final update(length,
 * length, true) follows a completed copy.
 */
package com.alvotec.core.util

import com.alvotec.core.download.DownloadListener
import com.alvotec.core.log.L
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 下载文件到本地，进度与结果在主线程回调
 */
object DownloadUtil {

    /**
     * Lazy, so the client is built on the first download and then reused by every later call.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * @param url 下载地址
     * @param file 写入的文件
     * @param listener 进度回调（主线程）
     * @param scope 下载所在的协程作用域，作用域结束时下载取消
     * @param onError 下载失败（主线程）
     */
    fun download(
        url: String,
        file: File,
        listener: DownloadListener,
        scope: CoroutineScope,
        onError: (Exception) -> Unit
    ): Job = scope.launch(Dispatchers.Main) {
        try {
            val length = withContext(Dispatchers.IO) {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    // A non-success status or a missing body becomes an IOException, and the
                    // generic catch below passes it to onError.
                    if (!response.isSuccessful || body == null) throw IOException("download failed: ${response.code()} $url")
                    val total = body.contentLength()
                    var read = 0L
                    // Starts at -1 so that, when the total is known, the first chunk reports even
                    // if its percentage rounds to 0.
                    var percent = -1L
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8 * 1024)
                            while (true) {
                                val count = input.read(buffer)
                                if (count == -1) break
                                output.write(buffer, 0, count)
                                read += count
                                // 总长已知时，百分比变化才回调一次
                                if (total > 0 && read * 100 / total != percent) {
                                    // Integer percentage. For example, 5,000 of 200,000 bytes
                                    // gives 2, and later chunks stay silent until the value
                                    // reaches 3.
                                    percent = read * 100 / total
                                    // Snapshot of the running count, handed to the main-thread
                                    // callback for this chunk.
                                    val bytes = read
                                    withContext(Dispatchers.Main) { listener.update(bytes, total, false) }
                                }
                            }
                        }
                    }
                    // The copied byte count becomes the result of withContext and is used as both
                    // values of the final update. When contentLength is -1, no progress call is
                    // made before that final update.
                    read
                }
            }
            listener.update(length, length, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, including network, HTTP status or file write errors, is logged
            // and then passed to onError on the main thread.
            L.w("download $url: $e")
            onError(e)
        }
    }
}
