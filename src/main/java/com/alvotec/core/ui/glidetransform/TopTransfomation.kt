/*
 * Draws the source into a pooled bitmap of the target size through one scale-and-shift matrix, and
 * gives every instance the same identity so that Glide's memory and disk caches share results
 * between instances.
 */
package com.alvotec.core.ui.glidetransform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 等比缩放铺满目标尺寸，保留图片顶部，裁掉底部（横向居中）
 */
class TopTransfomation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A source already at the target size is returned as it is, without a pooled copy.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }
        // The larger ratio makes the image cover both sides: 400x800 into 200x200 gives max(0.5,
        // 0.25) = 0.5, so the image becomes 200x400 and its lower 200 px fall off.
        val scale = maxOf(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            // Only x is shifted to centre the image, so 800x400 into 200x200 scales to width 400
            // and shifts by (200 - 400) / 2 = -100; y stays 0, so the top is kept.
            postTranslate((outWidth - toTransform.width * scale) / 2f, 0f)
        }
        // A source without a config falls back to ARGB_8888.
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).apply {
            drawBitmap(toTransform, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
            // Detaches the pooled bitmap from the canvas once it is drawn.
            setBitmap(null)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Glide keys cached results on this digest; equals and hashCode below match it so that
        // memory cache keys agree.
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is TopTransfomation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.alvotec.core.ui.glidetransform.TopTransfomation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
