/*
 * Converts between image URL strings and ImageInfoEntity lists, and between Bitmaps and Base64
 * text. The list helpers wrap their input with Collections.synchronizedList and work inside a
 * block locked on that wrapper, so appends and URL rewrites land in the caller's own list, which
 * must therefore be mutable. New entities take the list size at insertion as their first
 * constructor argument. The Bitmap helpers pair up: bitmapToBase64 produces JPEG Base64 text and
 * base64ToBitmap decodes such text back, returning null on failure.
 */
package com.alvotec.core.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import com.alvotec.core.gallery.photoview.ImageInfoEntity
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import kotlin.jvm.JvmStatic

/**
 * 图片工具类： image base64 转换；添加含(不含)新元素的集合
 */
object ImageInfoUtil {
    // 添加url元素至ImageInfoEntity类型的集合
    @JvmStatic
    fun addUrlToEntityList(
            entityList: List<ImageInfoEntity>,
            url: String
    ): List<ImageInfoEntity> {
        val synchronizedList = Collections.synchronizedList(entityList)
        synchronized(synchronizedList) {
            // Example: a list holding 3 entities gets the new one created with 3, then grows to 4.
            val item = ImageInfoEntity(synchronizedList.size, url)
            synchronizedList.add(item)
        }
        return synchronizedList
    }

    // 添加url元素至ImageInfoEntity类型的集合
    @JvmStatic
    fun addUrlListToEntityList(
            entityList: List<ImageInfoEntity>,
            urlList: List<String>
    ): List<ImageInfoEntity> {
        val synchronizedList = Collections.synchronizedList(entityList)
        synchronized(synchronizedList) {
            for (i in urlList.indices) {
                // The size is re-read after each add, so appending [a, b] to a 2-element list
                // creates entities with 2 and 3.
                val item = ImageInfoEntity(synchronizedList.size, urlList[i])
                synchronizedList.add(item)
            }
        }
        return synchronizedList
    }

    @Deprecated("兼容旧的图片处理逻辑，未来考虑被废弃")
    // 将List<String>数据 转化成 List<ImageInfoEntity> 数据
    @JvmStatic
    fun convertUrlToEntityList(
            urlList: List<String>
    ): List<ImageInfoEntity> {
        val synchronizedList = Collections.synchronizedList(urlList)
        return synchronized(synchronizedList) {
            // A fresh ArrayList is built, so urlList is only read; each entity gets its own
            // position, e.g. [a, b] gives (0, a) and (1, b).
            val entityList = ArrayList<ImageInfoEntity>()
            for (i in synchronizedList.indices) {
                val entity = ImageInfoEntity(entityList.size, synchronizedList[i])
                entityList.add(entity)
            }
            entityList
        }
    }

    @Deprecated("兼容旧的图片处理逻辑，未来考虑被废弃")
    // 将List<ImageInfoEntity> 转化成 List<String> 的image url集合
    @JvmStatic
    fun getUrlListViaEntityList(
            entityList: List<ImageInfoEntity>
    ): List<String> {
        val synchronizedList = Collections.synchronizedList(entityList)
        return synchronized(synchronizedList) {
            val urlList = ArrayList<String>()
            for (i in synchronizedList.indices) {
                val url = synchronizedList[i].url
                // A null url becomes an empty string, so the output has exactly one entry per
                // entity, in the same order.
                urlList.add(url ?: "")
            }
            urlList
        }
    }

    @Deprecated("兼容旧的图片处理逻辑，未来考虑被废弃")
    // 使用Map<String, String>集合，替换List<ImageInfoEntity>集合，批量装配image url
    @JvmStatic
    fun replaceOldUrlinEntityList(
            entityList: List<ImageInfoEntity>,
            replaceMap: Map<String, String>
    ): List<ImageInfoEntity> {
        val synchronizedList = Collections.synchronizedList(entityList)
        synchronized(synchronizedList) {
            // 遍历替换map内的key和value
            for (i in replaceMap.keys.indices) {
                // Keys are applied one at a time in the map's iteration order, so a later key can
                // match a URL written by an earlier replacement: with {a to b, b to c} iterated in
                // that order, an entry a ends as c.
                val oldUrl = replaceMap.keys.elementAt(i)
                val newUrl = replaceMap.getValue(oldUrl)
                // 遍历集合，寻找匹配的oldUrl元素，下标存放到foundIndexList
                val foundIndexList = ArrayList<Int>()
                for (j in synchronizedList.indices) {
                    if (TextUtils.equals(oldUrl, synchronizedList[j].url)) {
                        foundIndexList.add(j)
                    }
                }
                // 把foundIndexList内缓存的所有重复的oldUrl对应的位置元素赋值为newUrl
                for (index in foundIndexList) {
                    // Entities are mutated in place rather than replaced; for urls [a, b, a] and
                    // key a, indices 0 and 2 are rewritten.
                    synchronizedList[index].url = newUrl
                }
            }
        }
        return synchronizedList
    }

    // 此方法用于 图片的BASE64编码字符串 转 图片Bitmap
    @JvmStatic
    fun base64ToBitmap(base64: String): Bitmap? {
        return try {
            // 使用Base64类对BASE64字符串进行解码
            val image = Base64.decode(base64, Base64.DEFAULT)
            // Malformed Base64 throws IllegalArgumentException, which is caught below as null;
            // bytes that are not a decodable image make decodeByteArray itself return null.
            BitmapFactory.decodeByteArray(image, 0, image.size)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * compress > flush > close 三个操作流程。
     * 将bitmap转换为base64编码的图片
     *
     * @param bitmap 图片bitmap对象
     * @return BASE64图片编码
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        // Stays null when bitmap is null or an IOException occurs.
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                // Quality 100 JPEG, so any alpha channel is dropped.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                // toByteArray still works after close because closing a ByteArrayOutputStream has
                // no effect; Base64.DEFAULT inserts line breaks into long output.
                result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs even when compression or encoding fails, and on success closes the stream a
            // second time; IOExceptions here are only printed.
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
