/*
 * Draws a circular record button: a background ring, a white inner disc with a check mark, and a
 * progress arc that fills clockwise from the top. onSizeChanged recomputes the center, radius, arc
 * bounds and check path from the view size. setPercent sets the arc angle and, from five seconds
 * on, colors the check and lets touches through. Until then onTouchEvent swallows every touch, so
 * click listeners do not fire.
 */
package com.alvotec.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.alvotec.camera.R
import com.alvotec.core.Foundation
import com.alvotec.core.extension.toColor
import com.alvotec.core.util.DisplayUtil
import kotlin.math.min

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_PROGRESS = 1f
        private const val MAX_ANGLE = 360f
    }

    /**
     * 进度画笔的宽度
     */
    private val mRingWidth = DisplayUtil.dpToPx(Foundation.appContext, 6f).toFloat()

    /**
     * 背景画笔
     */
    private val mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 进度画笔
     */
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 中心圆点画笔
     */
    private val mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     *  √ 画笔
     */
    private val mMarkPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 控件中心点
     */
    private var mCenterX = 0f
    private var mCenterY = 0f

    /**
     * 进度条半径
     */
    private var mRadius = 0f

    /**
     * 是否允许停止录制 true允许，false禁止
     */
    private var mEnableStopRecord: Boolean = false

    /**
     * 流程矩形对象
     */
    private val mRect = RectF()

    /**
     * 滑动的角度
     */
    private var mSweepAngle = 0f

    /**
     *  √ 路径 Path
     */
    private val mMarkPath = Path()

    /**
     *  默认 ring 色
     */
    @ColorInt
    private var mRingColor: Int

    /**
     * The ring color is read from the ring_color attribute once, falling back to the primary
     * color, and only the progress paint uses it.
     */
    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        mRingColor = typedArray.getColor(R.styleable.CircleProgressView_ring_color, R.color.camera_color_primary.toColor)
        typedArray.recycle()

        mBgPaint.apply {
            color = R.color.camera_progress_bg.toColor
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtil.dpToPx(Foundation.appContext, 6f).toFloat()
        }

        mProgressPaint.apply {
            color = mRingColor
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtil.dpToPx(Foundation.appContext, 6f).toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        mCirclePaint.apply {
            color = Color.WHITE
        }

        mMarkPaint.apply {
            color = Color.GRAY
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtil.dpToPx(Foundation.appContext, 3f).toFloat()
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    /**
     * 当不允许停止时拦截事件 不再响应
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (mEnableStopRecord) {
            super.onTouchEvent(event)
        } else {
            true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A stroke is centered on its path, so the ring is inset by half its width on every side.
        // For example, a 200px view with a 6dp ring at density 3 (18px) gets radius 100 - 9 = 91.
        val paintRing = mRingWidth / 2
        mRadius = min(w, h) / 2f - paintRing
        mCenterX = w / 2f
        mCenterY = h / 2f
        mRect.set(paintRing, paintRing, w - paintRing, h - paintRing)
        // 重新build√ 路径
        initMarkPath()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景圆
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mBgPaint)
        // 绘制中心白圆色块
        canvas.drawCircle(mCenterX, mCenterY, mRadius * 0.58f, mCirclePaint)
        // 绘制√

        canvas.drawPath(mMarkPath, mMarkPaint)

        // 再旋转画布，绘制进度弧
        canvas.save()
        // Rotating by -90 degrees moves drawArc's zero angle from three o'clock to twelve o'clock.
        // restore undoes the rotation for any later drawing.
        canvas.rotate(-90f, mCenterX, mCenterY)
        // 绘制进度截取弧
        canvas.drawArc(mRect, 0f, mSweepAngle, false, mProgressPaint)
        canvas.restore()

    }


    /**
     * Needs the center and radius set by onSizeChanged, so it runs from there.
     */
    private fun initMarkPath() {
        mMarkPath.reset()
        // With center (100,100) and radius 91, middleY is about 110.6, and the mark runs from
        // about (80, 97.3) down to (98.2, 116.4) and up to (128, 88.4).
        val middleY = (mCenterY + mRadius * 0.58f * 0.2f)
        mMarkPath.moveTo(mCenterX - mCenterX * 0.20f, middleY - middleY * 0.12f)
        mMarkPath.lineTo(mCenterX - mRadius * 0.02f, mCenterY + mRadius * 0.18f)
        mMarkPath.lineTo(mCenterX + mCenterX * 0.28f, middleY - middleY * 0.2f)
    }


    /**
     * 设置进度和百分比
     *
     * @param percent 外部传入已进行百分比
     * @param seconds 已录制秒数
     */
    fun setPercent(percent: Float, seconds: Float) {
        // Values above 1 are ignored, leaving the arc, color and touch state unchanged. Negative
        // values are not checked.
        if (percent > MAX_PROGRESS) {
            return
        }
        // For example, 0.25 gives a 90 degree arc.
        mSweepAngle = percent * MAX_ANGLE
        // Below five seconds the check is grey and touches are swallowed.
        if (seconds >= 5) {
            mMarkPaint.color = R.color.camera_color_primary.toColor
            mEnableStopRecord = true
        } else {
            mMarkPaint.color = Color.GRAY
            mEnableStopRecord = false
        }
        invalidate()
    }
}
