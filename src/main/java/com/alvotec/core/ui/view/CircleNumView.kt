/*
 * Paints a filled circle in a color resource and writes the current number in white at its centre,
 * both sized to fit inside the padding.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alvotec.core.R

/**
 * 实心圆里画一个序号(图片选择的选中顺序)
 */
class CircleNumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mNum = 0

    private val mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mc1)
        style = Paint.Style.FILL
    }

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    /**
     * Redraws at once; the number is 0 until it is set.
     */
    fun setNum(num: Int) {
        mNum = num
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // The circle fills the shorter padded side, so a 60x60 view without padding gives radius
        // 30.
        val radius = Math.min(w, h) / 2f
        // Skips drawing while the view is unsized or its padding leaves no room.
        if (radius <= 0) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        canvas.drawCircle(cx, cy, radius, mCirclePaint)
        // The text size follows the radius, so radius 30 draws the number at 30 px.
        mTextPaint.textSize = radius
        // ascent is negative and descent positive, so this centres the text on cy: ascent -28 and
        // descent 7 give a baseline of cy + 10.5.
        val baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2
        canvas.drawText(mNum.toString(), cx, baseline, mTextPaint)
    }
}
