package com.alvotec.core.download

/**
 * 下载进度回调
 */
interface DownloadListener {
    /**
     * @param bytesRead 已下载的字节数
     * @param contentLength 总字节数（未知时为 -1）
     * @param done 是否下载完成
     */
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
