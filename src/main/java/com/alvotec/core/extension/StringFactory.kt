/*
 * Holds string helpers for random tokens, photo file names, media-URI paths, two-digit time fields
 * and masked phone numbers.
 */
package com.alvotec.core.extension

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * 获取随机字符串最简单方法
 *
 * @param length 字符串的长度
 *
 */
fun getRandomString(length: Int): String {
    // Each of the length characters is picked with nextInt(62), one index into the 62-symbol
    // alphabet; a length of 0 gives "".
    val random = Random()
    val sb = StringBuffer()
    val range = 62
    for (i in 0 until length) {
        val number = random.nextInt(range)
        sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[number])
    }
    return sb.toString()
}

/**
 * 获取照片文件名称
 *
 * @return 照片文件名称
 */
fun getPhotoFileName(): String? {
    val date = Date(System.currentTimeMillis())
    // The quotes make IMG literal, so the result is IMG_ then yyyyMMdd_HHmmss in the default
    // locale, plus .jpg.
    val dateFormat = SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.getDefault())
    return dateFormat.format(date) + ".jpg"
}

/**
 * 获取原图路径
 *
 * @param context 上下文
 * @param uriPath 资源地址
 * @return 原图路径
 */
fun getContentPath(context: Context, uriPath: String): String? {
    // Returns null on empty input, "" when the query gives no cursor, and also "" when no row
    // exists or reading fails; otherwise it returns the DATA column of the first row.
    if (TextUtils.isEmpty(uriPath)) return null
    var res: String = ""
    val imageUrl: Uri = Uri.parse(uriPath)
    val cursor: Cursor? =
        context.contentResolver.query(imageUrl, null, null, null, null)
    cursor?.let {
        try {
            val columnIndex: Int =
                it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (it.moveToFirst()) {
                res = it.getString(columnIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closes the cursor on every path, including when getColumnIndexOrThrow throws.
            it.close()
        }
        return res
    }
    return ""
}

/**
 * 去除file文件关键字
 *
 * @param uriPath 地址
 * @return 地址
 */
fun getFilePath(uriPath: String): String? {
    return if (TextUtils.isEmpty(uriPath)) null else uriPath.substring(7)
}

/**
 * 功能：将时分秒中的时，分，秒进行0补全
 * 参数  this 时分或秒
 *
 */
fun Int.timeFormatCompletion(): String {
    val str = this.toString()
    // Pads only single digits: 5 gives "05", 12 stays "12".
    return if (this < 10) "0$str" else str
}

/**
 * 功能：隐藏手机号中间四位
 */
fun String.hidePhoneMiddle(): String? {
    if (!TextUtils.isEmpty(this)) {
        // Every run of eleven digits keeps its first three and last four, e.g. "13812345678"
        // becomes "138****5678"; shorter digit runs are left unchanged.
        return "(\\d{3})\\d{4}(\\d{4})".toRegex().replace(this, "$1****$2")
    }
    return null
}
