/*
 * File system helpers. saveBitmap calls checkFolder on the parent path before opening the output
 * stream, so nested target directories are created first.
 */
package com.alvotec.core.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件工具
 */
object FileUtil {

    /**
     * 目录不存在时创建
     */
    fun checkFolder(path: String): Boolean {
        val folder = File(path)
        // True if the directory exists or was just created. False if the path is a regular file or
        // creation fails.
        return folder.isDirectory || folder.mkdirs()
    }

    /**
     * 删除文件或目录
     */
    fun deleteFile(file: File?): Boolean {
        // Null or missing input returns false instead of throwing.
        if (file == null || !file.exists()) return false
        return if (file.isDirectory) file.deleteRecursively() else file.delete()
    }

    /**
     * 把 Bitmap 以 JPEG 写到 path, quality 0..100
     */
    @Throws(IOException::class)
    fun saveBitmap(path: String, bitmap: Bitmap, quality: Int) {
        val file = File(path)
        file.parentFile?.let { checkFolder(it.absolutePath) }
        FileOutputStream(file).use {
            // A false result from compress becomes an IOException, and use closes the stream
            // either way.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)) {
                throw IOException("compress failed: $path")
            }
            it.flush()
        }
    }
}
