/*
 * Draws a horizontal progress bar with a rounded pill indicator that follows the progress edge and
 * shows the percentage. onMeasure forces the height to the indicator height, and the thinner track
 * is centred vertically within it. updateProgress stores the fraction and schedules a redraw.
 */
package com.selvabex.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selvabex.business.R
import com.alvotec.core.extension.getToColor
import com.alvotec.core.extension.toDp
import com.alvotec.core.extension.toSp

class UpdateProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    //进度百分比
    private var percent = 0f

    //进度条高度
    private val lineHeight = toDp(6)

    //指示器宽度
    private val btnWidth = toDp(43)

    //指示器高度 也是控件高度
    private val btnHeight = toDp(20).toFloat()

    //指示器圆角
    private val btnCorner = toDp(10).toFloat()

    //基础颜色
    private val bgColor = getToColor(R.color.gray_2)

    //进度颜色
    private val progressColor = getToColor(R.color.blue_1)

    //文字颜色
    private val textColor = getToColor(R.color.black_1)
    private val textSize = toSp(10).toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = this@UpdateProgress.textSize
        textAlign = Paint.Align.CENTER
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(btnHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            // Centres the track vertically: if the view were 20 px high with a 6 px track, lineTop
            // is 7, so the track spans 7 to 13.
            val lineTop = (btnHeight - lineHeight) / 2
            //先画bg
            paint.color = bgColor
            drawRoundRect(0f, lineTop, width.toFloat(), height - lineTop, btnCorner, btnCorner, paint)
            //再画进度条
            val progressWidth = width * percent
            paint.color = progressColor
            // Skipped when percent is zero or below, so no stub is drawn at the left edge.
            if (percent > 0f)
                drawRoundRect(0f,lineTop,progressWidth,height - lineTop,btnCorner,btnCorner,paint)
            //最后画按钮以及文字
            val btnLeftEdge = if (progressWidth <= btnWidth / 2f) {
                0f
            } else if (width - progressWidth <= btnWidth / 2f) {
                (width - btnWidth).toFloat()
            } else {
                progressWidth - btnWidth / 2f
            }
            // The indicator reuses the progress colour that is still set on the paint.
            drawRoundRect(btnLeftEdge,0f,btnLeftEdge + btnWidth,height.toFloat(),btnCorner,btnCorner,paint)
            paint.color = textColor
            // The label is the percentage cut down to a whole number and centred on the indicator.
            // The baseline sits half the spare height below the text box, raised by a sixth of the
            // text size.
            drawText("${(percent * 100).toInt()}%",btnLeftEdge + btnWidth / 2f,btnHeight - (btnHeight - textSize) / 2f - textSize / 6f,paint)
        }
    }

    /**
     * percent is a fraction of the width, so 0.25 draws a quarter bar labelled 25%. postInvalidate
     * allows calls from off the UI thread.
     */
    fun updateProgress(percent: Float) {
        this.percent = percent
        postInvalidate()
    }

}
