/*
 * Draws a filled, anti-aliased circle of one color centred in the drawable's bounds.
 */
package com.alvotec.core.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * 纯色圆形（占位图等）
 */
class CircleDrawable(@ColorInt color: Int) : Drawable() {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        val rect = bounds
        // The diameter is the shorter side, so bounds 0,0,100,60 give a circle of radius 30
        // centred at (50, 30).
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), minOf(rect.width(), rect.height()) / 2f, mPaint)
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
     * Reported as translucent because the area outside the circle stays unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
