/*
 * Fills its whole bounds with one anti-aliased color, with corners rounded by a fixed pixel
 * radius.
 */
package com.alvotec.core.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * 纯色圆角矩形（占位图等），[radius] 为圆角半径 px
 */
class RoundedDrawable(private val radius: Int, @ColorInt color: Int) : Drawable() {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    /**
     * Reused by every draw call, so drawing creates no new rectangle.
     */
    private val mRect = RectF()

    override fun draw(canvas: Canvas) {
        mRect.set(bounds)
        // The same radius on both axes gives circular corners.
        canvas.drawRoundRect(mRect, radius.toFloat(), radius.toFloat(), mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
        // Alpha and color filter go onto the paint and trigger a redraw.
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent because the corner areas outside the rounded shape stay unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
