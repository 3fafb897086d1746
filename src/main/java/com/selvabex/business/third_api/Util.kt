/*
 * Encodes a Bitmap as JPEG bytes and tries to keep them within MAX_SIZE (32768 bytes). A bitmap
 * that is not square is first center-cropped to a square no wider than 200 px. Quality is then
 * lowered step by step until the output fits or the lowest step is reached.
 */
package com.selvabex.business.third_api

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import java.io.ByteArrayOutputStream

object Util {
    /**
     * 压缩后图片数据的最大字节数
     */
    private const val MAX_SIZE = 32 * 1024

    /**
     * Bitmap ---> ByteArray
     */
     fun bmpToByteArray(bitmp: Bitmap, needRecycle: Boolean = true): ByteArray {
        // A square input is returned unchanged, so it keeps its full size: a 1000x1000 bitmap is
        // not scaled down to 200 px.
        val bitmap = correctBitmap(bitmp)

        val output = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)

        var options = 100
        // Quality goes 100, 90, down to 20. At options = 20 the loop compresses, drops options to
        // 10 and stops, so the result can still be larger than MAX_SIZE.
        while (output.toByteArray().size > MAX_SIZE && options > 10) {
            output.reset() //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output)//这里压缩options%，把压缩后的数据存放到output中
            options -= 10
        }

        // For non-square input this recycles only the cropped copy and leaves the caller's bitmap
        // alone. For square input it recycles the caller's own bitmap.
        if (needRecycle) {
            bitmap.recycle()
        }

        val result = output.toByteArray()

        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    private fun correctBitmap(bitmap: Bitmap): Bitmap{
        if (bitmap.width == bitmap.height) return bitmap

        // w and h both take the shorter side. For example, a 400x300 bitmap gives w = h = 300 and
        // target = 200.
        val w = if (bitmap.width >= bitmap.height) bitmap.height else bitmap.width
        val h = if (bitmap.width >= bitmap.height) bitmap.height else bitmap.width
        val target = if (w > 200) 200 else w
        val correctBitmap = Bitmap.createBitmap(target, target, Bitmap.Config.RGB_565)

        val canvas = Canvas(correctBitmap)
        if (bitmap.width >= bitmap.height) {
            // For 400x300, left = (400 - 300) / 2 = 50, so the source Rect(50, 0, 350, 300) is
            // scaled into the 200x200 target.
            val left = (bitmap.width - w) / 2
            val src = Rect(left, 0, left + w, h)
            canvas.drawBitmap(bitmap, src, Rect(0, 0, target, target), null)
        } else {
            val top = (bitmap.height - h) / 2
            val src = Rect(0, top, w, top + h)
            canvas.drawBitmap(bitmap, src, Rect(0, 0, target, target), null)
        }

        return correctBitmap
    }
}
