/*
 * Copies a native library file to a second path and loads the copy with System.load. The public
 * loadLib checks the source, optionally clears the destination, copies it with copyFile, and then
 * loads it; each failed step returns false rather than throwing.
 */
package com.alvotec.core.so

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object SoLoader {
    /**
     * 加载so库
     * [outLibPath]: apk中so的路径
     * [inLibPath]: 文件存储的路径
     * return: 成功则返回true
     */
    @Throws(IOException::class)
    fun loadLib(outLibPath: String, inLibPath: String, deleteInIfExist: Boolean = true): Boolean {
        var result = false
        val checkFile = File(outLibPath)
        if (!checkFile.exists()) {
            return result
        }

        if (checkFile.isDirectory) {
            return result
        }

        val dst = File(inLibPath)
        // When deleteInIfExist is false, an existing destination is kept, and copyFile's
        // FileOutputStream overwrites it from the start.
        if (dst.exists() && deleteInIfExist) {
            if (!dst.delete()) {
                return result
            }

            if (!dst.createNewFile()) {
                return result
            }
        }

        if (copyFile(checkFile, dst)) {
            // System.load needs an absolute path, so the copy's absolute path is passed instead of
            // inLibPath as given.
            val libPath = dst.absolutePath
            result = loadLib(libPath)
        }
        return result
    }

    private fun loadLib(libPath: String): Boolean {
        var result = false
        try {
            System.load(libPath)
            result = true
        } catch (e: Exception) {
        } catch (e: UnsatisfiedLinkError) {
        }
        return result
    }

    private fun copyFile(target: File, dst: File): Boolean {
        var result = false
        try {
            val inStream = FileInputStream(target)
            val outStream = FileOutputStream(dst)
            val buffer = ByteArray(1024)
            var readCount = 0
            // read returns -1 at end of stream, so a 2500-byte file is copied as 1024, 1024 and
            // 452 bytes. An empty source skips the loop but still yields an empty copy and a
            // result of true.
            while (inStream.read(buffer).also { readCount = it } > 0) {
                outStream.write(buffer, 0, readCount)
            }
            outStream.close()
            inStream.close()
            result = true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }
}
