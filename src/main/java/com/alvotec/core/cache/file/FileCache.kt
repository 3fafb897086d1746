/*
 * Stores Java-serialized objects as one file per key in a "FileCache" folder under either the app
 * cache directory or the files directory, picked by the cachePath flag. install must run first to
 * record both folder paths in the companion. Each read, write, delete and existence check builds
 * its path as folder, separator, key. Writes and deletes for one key run one at a time, and
 * failures are swallowed: reads return the default, while writes and deletes report the exception
 * to CrashReport.
 */
package com.alvotec.core.cache.file

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Description：文件缓存
 */
class FileCache : IFileCache {

    /**
     * INSTANCE is created once on first access, and instance wraps it lazily so every caller
     * shares one FileCache.
     */
    private object Holder {
        val INSTANCE = FileCache()
    }

    companion object {

        private const val FOLDER_NAME = "FileCache"
        /**
         * Both folder paths stay null until install sets them; getFolderPath then falls back to an
         * empty string.
         */
        private var cacheFolder: String? = null
        private var dataFolder: String? = null

        val instance: FileCache by lazy { Holder.INSTANCE }

        /**
         * 文件缓存必须先初始化
         */
        fun install(context: Context) {
            //分别在cache目录与files目录下建立缓存文件夹
            cacheFolder = initFolder(context.cacheDir.absolutePath + File.separator)
            dataFolder = initFolder(context.filesDir.absolutePath + File.separator)
        }

        /**
         * Returns root plus FOLDER_NAME if that folder exists or can be made; otherwise it returns
         * root, so files go straight into the base directory.
         */
        private fun initFolder(root: String): String {
            val folder = root + FOLDER_NAME
            val file = File(folder)
            if (file.exists() || file.mkdirs()) {
                return folder
            }
            return root
        }
    }

    /**
     * 获取保存的缓存对象
     * @param key 缓存key
     * @param cachePath 是否是缓存 true-cache目录,false-files目录
     */
    override fun <T> get(key: String, cachePath: Boolean): T? {
        return get(key, null, cachePath)
    }

    override fun <T> get(key: String, defaultValue: T?, cachePath: Boolean): T? {
        return try {
            var value: Any? = null
            // Recreates the folder if it has vanished, for example after the system clears the
            // cache directory.
            if (checkFolderExist(cachePath)) {
                val filePath = getFolderPath(cachePath) + File.separator + key
                val file = File(filePath)
                FileInputStream(file).use { fis ->
                    ObjectInputStream(fis).use { ins ->
                        value = ins.readObject()
                    }
                }
            }
            (value as? T) ?: defaultValue
        } catch (e: Exception) {
            // A missing file, an unreadable stream or any other exception all yield defaultValue,
            // and a stored null also falls through to it.
            defaultValue
        }
    }

    /**
     * 添加缓存对象
     * @param key 缓存key
     * @param value 需要缓存的对象
     * @param cachePath 是否是缓存 true-cache目录,false-files目录
     */
    override fun <T> put(key: String, value: T, cachePath: Boolean) {
        //限定key串并发写入
        synchronized(key.intern()) {
            try {
                if (checkFolderExist(cachePath)) {
                    val filePath = getFolderPath(cachePath) + File.separator + key
                    val file = File(filePath)
                    // FileOutputStream truncates an existing file, so the new object replaces the
                    // old one; a value that is not Serializable makes writeObject throw.
                    FileOutputStream(file).use { oos ->
                        ObjectOutputStream(oos).use { out ->
                            out.writeObject(value)
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is reported and not rethrown, so callers cannot tell that a write
                // failed.
                CrashReport.postCatchedException(e)
            }
        }
    }

    /**
     * 移除缓存对象
     */
    override fun remove(key: String, cachePath: Boolean) {
        //限定key串并发移除
        synchronized(key.intern()) {
            try {
                if (checkFolderExist(cachePath)) {
                    val filePath = getFolderPath(cachePath) + File.separator + key
                    val file = File(filePath)
                    // The result of delete is ignored, so a missing file counts as removed.
                    file.delete()
                }
            } catch (e: Exception) {
                CrashReport.postCatchedException(e)
            }
        }
    }

    //检查文件夹是否存在
    private fun checkFolderExist(cachePath: Boolean): Boolean {
        val dataFolderPath = getFolderPath(cachePath)
        val dataFolder = File(dataFolderPath)
        return dataFolder.exists() || dataFolder.mkdirs()
    }

    /**
     * 是否存在key对应的缓存
     */
    override fun hasCache(key: String, cachePath: Boolean): Boolean {
        // Unlike get, put and remove, this check does not create the folder.
        val folderPath = getFolderPath(cachePath)
        return File("$folderPath${File.separator}$key").exists()
    }

    /**
     * 获取缓存更新时间
     */
    fun getCacheModifyTime(key: String, cachePath: Boolean = true): Long {
        val folderPath = getFolderPath(cachePath)
        val file = File("$folderPath${File.separator}$key")
        // lastModified returns 0 when the file does not exist, so 0 means there is no cached
        // entry.
        return file.lastModified()
    }

    /**
     * 获取缓存文件夹 cachePath-true - cache目录 false - files目录
     */
    private fun getFolderPath(cachePath: Boolean): String {
        return (if (cachePath) {
            cacheFolder
        } else {
            dataFolder
        }).orEmpty()
    }
}
