package com.alvotec.core.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {

    /**
     * 文件夹不存在时创建
     */
    fun checkFolder(path: String): Boolean {
        val folder = File(path)
        return folder.isDirectory || folder.mkdirs()
    }

    /**
     * 删除文件(文件夹连同其内容)
     */
    fun deleteFile(file: File?): Boolean {
        file ?: return false
        return if (file.isDirectory) file.deleteRecursively() else file.delete()
    }

    /**
     * 以 JPEG 保存 bitmap 到 [path]
     */
    @Throws(IOException::class)
    fun saveBitmap(path: String, bitmap: Bitmap, quality: Int) {
        val file = File(path)
        file.parentFile?.let { checkFolder(it.absolutePath) }
        FileOutputStream(file).use { os ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)) {
                throw IOException("compress bitmap to $path failed")
            }
            os.flush()
        }
    }
}
