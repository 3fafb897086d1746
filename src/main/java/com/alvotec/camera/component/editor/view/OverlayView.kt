/*
 * A crop-frame overlay: it dims everything outside a rectangle, draws a white outline with thicker
 * corner marks, and lets a single finger drag a corner or side to resize that rectangle. The
 * rectangle starts centred at the largest size that fits the padded content area at the target
 * aspect ratio. setTargetAspectRatio computes it at once if the view already has a content width;
 * otherwise the work is deferred to the next changed layout. The initial fit, each drag step and
 * the finger lift all hand the same mCropRect object to the listener. updateHelperRect reruns
 * after every change so the touch zones follow the frame.
 */
package com.alvotec.camera.component.editor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alvotec.camera.R
import com.alvotec.camera.component.editor.callback.OverlayViewChangeListener
import com.alvotec.core.Foundation
import com.alvotec.core.extension.getToColor
import com.alvotec.core.util.DisplayUtil

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Anchor {
        LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM, LEFT, TOP, RIGHT, BOTTOM, NONE
    }

    private var mCallback: OverlayViewChangeListener? = null
    /**
     * Set when an aspect ratio arrives before layout has given the view a width; onLayout consumes
     * it once.
     */
    private var mShouldSetupCropBounds = false

    /**
     * Content size, meaning view size minus padding, captured in onLayout; a width of 0 means no
     * layout yet, which setTargetAspectRatio uses to decide whether to defer.
     */
    private var mThisWidth = 0
    private var mThisHeight = 0
    /**
     * Width divided by height of the frame; it is applied only by the initial fit, and drag
     * resizing does not keep it.
     */
    private var mTargetAspectRatio = 0f
    /**
     * Crop frame in view coordinates, padding offsets included; this object itself is what the
     * listener receives.
     */
    private val mCropRect = RectF()
    /**
     * Scratch rectangle shared by the drag update and the corner drawing; its contents are
     * overwritten on each use.
     */
    private val mTempRect = RectF()
    private val mDimmedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mCropFramePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mCropFrameCornersPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mHelperPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mPreviousTouchX = -1f
    private var mPreviousTouchY = -1f
    /**
     * Handle grabbed by the current gesture: chosen on ACTION_DOWN and cleared on ACTION_UP.
     */
    private var mCurrentTouchAnchor = Anchor.NONE

    /**
     * Half the side of the square touch zone around each corner, so each zone is 40 dp across.
     */
    private val mTouchOffset = DisplayUtil.dpToPx(Foundation.appContext, 20f)
    /**
     * Smallest width or height a drag may leave the frame with, checked per axis.
     */
    private val mCropRectMinSize = DisplayUtil.dpToPx(Foundation.appContext, 100f)

    // 裁剪框拐角线的长度，以像素为单位
    private val mCropRectCornerTouchAreaLineLength =
        DisplayUtil.dpToPx(Foundation.appContext, 15f)

    /**
     * Touch zones rebuilt from mCropRect by updateHelperRect and hit-tested in
     * getCurrentTouchAnchor.
     */
    private val mLeftTop = RectF()
    private val mRightTop = RectF()
    private val mRightBottom = RectF()
    private val mLeftBottom = RectF()
    private val mLeftEdge = RectF()
    private val mTopEdge = RectF()
    private val mRightEdge = RectF()
    private val mBottomEdge = RectF()

    init {
        mDimmedPaint.color = getToColor(R.color.camera_dimmed)
        mDimmedPaint.style = Paint.Style.STROKE
        mDimmedPaint.strokeWidth = 1f

        // The thin 1 dp outline covers the whole frame; the 3 dp corner paint is drawn over it
        // only where drawCropRect's clip leaves the corners.
        mCropFramePaint.strokeWidth = DisplayUtil.dpToPx(Foundation.appContext, 1f).toFloat()
        mCropFramePaint.color = getToColor(R.color.white)
        mCropFramePaint.style = Paint.Style.STROKE

        mCropFrameCornersPaint.strokeWidth = DisplayUtil.dpToPx(Foundation.appContext, 3f)
            .toFloat()
        mCropFrameCornersPaint.color = getToColor(R.color.white)
        mCropFrameCornersPaint.style = Paint.Style.STROKE

        //辅助点画笔，调试用
        mHelperPaint.strokeWidth = DisplayUtil.dpToPx(Foundation.appContext, 1f).toFloat()
        mHelperPaint.color = Color.RED
        mHelperPaint.style = Paint.Style.STROKE

    }


    fun setOverlayViewChangeListener(callback: OverlayViewChangeListener) {
        mCallback = callback
    }

    /**
     * 设置目标宽高比
     * 两种情况：
     *  1、第一次布局尚未得到控件大小 --> 推迟到布局期间调用
     *  2、已绘制出控件大小（拿到View宽高） --> 立即计算，并进行重绘强制刷新视图
     */
    fun setTargetAspectRatio(targetAspectRatio: Float) {
        mTargetAspectRatio = targetAspectRatio
        // A positive content width means onLayout has already run with a size, so the frame can be
        // fitted now and a redraw scheduled.
        if (mThisWidth > 0) {
            setCropBounds()
            postInvalidate()
        } else {
            mShouldSetupCropBounds = true
        }
    }

    /**
     * 处理触摸事件以执行裁剪框比例调整
     * 根据触摸点，判断裁剪框是否移动了
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Multi-finger gestures are refused outright, so a second pointer never moves the frame.
        if (event.pointerCount > 1) return false

        val x = event.x
        val y = event.y

        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mCurrentTouchAnchor = getCurrentTouchAnchor(x, y)
                // A down outside every zone returns false, so the framework sends no further
                // events of that gesture to this view.
                handled = mCurrentTouchAnchor != Anchor.NONE
                if (handled) {
                    mPreviousTouchX = x
                    mPreviousTouchY = y
                } else {
                    // 重置记录点，以促使后续事件无效果
                    mPreviousTouchX = -1f
                    mPreviousTouchY = -1f
                }
            }

            MotionEvent.ACTION_MOVE -> {

                if (event.pointerCount == 1 && mCurrentTouchAnchor != Anchor.NONE) {
                    handled = true

                    // The finger position is clamped to the padded content box so the frame cannot
                    // leave it; with paddingLeft 16, an x of 3 becomes 16.
                    val minX = Math.min(Math.max(x, paddingLeft.toFloat()), width - paddingRight.toFloat())
                    val minY = Math.min(Math.max(y, paddingTop.toFloat()), height - paddingBottom.toFloat())
                    updateCropViewRect(minX, minY)
                    mPreviousTouchX = minX
                    mPreviousTouchY = minY

                }
            }

            MotionEvent.ACTION_UP -> {
                mPreviousTouchX = -1f
                mPreviousTouchY = -1f
                mCurrentTouchAnchor = Anchor.NONE
                // Reports the final rectangle once more when the drag ends.
                mCallback?.onCropRectUpdated(mCropRect)
            }
        }

        return handled
    }

    /**
     * 获取当前触摸锚点
     *
     * 该方法根据传入的触摸位置坐标，判断其落在哪一个预定义的区域内
     *
     * @param touchX 触摸位置的x坐标
     * @param touchY 触摸位置的y坐标
     * @return 返回触摸位置对应的Anchor枚举值，表示触摸的锚点
     */
    private fun getCurrentTouchAnchor(touchX: Float, touchY: Float): Anchor {
        // Corners are tested before sides and the first match wins, so where a corner zone and a
        // side zone overlap, the corner is chosen.
        return when {
            mLeftTop.contains(touchX, touchY) -> Anchor.LEFT_TOP
            mRightTop.contains(touchX, touchY) -> Anchor.RIGHT_TOP
            mRightBottom.contains(touchX, touchY) -> Anchor.RIGHT_BOTTOM
            mLeftBottom.contains(touchX, touchY) -> Anchor.LEFT_BOTTOM
            mLeftEdge.contains(touchX, touchY) -> Anchor.LEFT
            mTopEdge.contains(touchX, touchY) -> Anchor.TOP
            mRightEdge.contains(touchX, touchY) -> Anchor.RIGHT
            mBottomEdge.contains(touchX, touchY) -> Anchor.BOTTOM
            else -> Anchor.NONE
        }
    }

    /**
     * 更新裁剪框矩形，用于图像裁剪
     * @param touchX 触摸事件中的X坐标
     * @param touchY 触摸事件中的Y坐标
     */
    private fun updateCropViewRect(touchX: Float, touchY: Float) {
        // Starting from the current frame keeps the sides that are not moving; the moved sides
        // take the clamped touch coordinates.
        mTempRect.set(mCropRect)

        when (mCurrentTouchAnchor) {
            Anchor.LEFT_TOP -> mTempRect.set(touchX, touchY, mCropRect.right, mCropRect.bottom)
            Anchor.RIGHT_TOP -> mTempRect.set(mCropRect.left, touchY, touchX, mCropRect.bottom)
            Anchor.RIGHT_BOTTOM -> mTempRect.set(mCropRect.left, mCropRect.top, touchX, touchY)
            Anchor.LEFT_BOTTOM -> mTempRect.set(touchX, mCropRect.top, mCropRect.right, touchY)
            Anchor.LEFT -> mTempRect.set(touchX, mCropRect.top, mCropRect.right, mCropRect.bottom)
            Anchor.TOP -> mTempRect.set(mCropRect.left, touchY, mCropRect.right, mCropRect.bottom)
            Anchor.RIGHT -> mTempRect.set(mCropRect.left, mCropRect.top, touchX, mCropRect.bottom)
            Anchor.BOTTOM -> mTempRect.set(mCropRect.left, mCropRect.top, mCropRect.right, touchY)
            else -> {}
        }

        // Width and height are accepted independently: a corner drag that would leave the frame 80
        // px tall but 300 px wide keeps the old top and bottom and applies only the new left and
        // right. Dragging a side past its opposite gives a negative size, which also fails the
        // check.
        val changeHeight = mTempRect.height() >= mCropRectMinSize
        val changeWidth = mTempRect.width() >= mCropRectMinSize

        // 根据是否更改了高度或宽度来调整裁剪矩形的边界
        mCropRect.set(
            if (changeWidth) mTempRect.left else mCropRect.left,
            if (changeHeight) mTempRect.top else mCropRect.top,
            if (changeWidth) mTempRect.right else mCropRect.right,
            if (changeHeight) mTempRect.bottom else mCropRect.bottom
        )


        // 通过回调通知裁剪矩形已更新
        mCallback?.onCropRectUpdated(mCropRect)
        // 更新帮助矩形
        updateHelperRect()

        // 如果高度或宽度发生变化，重新绘制视图
        if (changeWidth || changeHeight) {
            // Redraws only if at least one axis changed; the callback and the zone update above
            // run either way.
            postInvalidate()
        }
    }


    /**
     * 布局视图并设置裁剪框
     *
     * @param changed 视图大小是否发生改变
     * @param left 左侧边界位置
     * @param top 顶部边界位置
     * @param right 右侧边界位置
     * @param bottom 底部边界位置
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Content size is read only on changed layouts, and a later size change does not refit the
        // frame unless a ratio is still pending.
        if (changed) {
            mThisWidth = width - paddingLeft - paddingRight
            mThisHeight = height - paddingTop - paddingBottom
            if (mShouldSetupCropBounds) { // 如果需要设置裁剪框
                // Cleared before the call; if mThisWidth is now positive, setTargetAspectRatio
                // fits at once instead of deferring again.
                mShouldSetupCropBounds = false
                setTargetAspectRatio(mTargetAspectRatio) // 根据目标宽高比设置裁剪框
            }
        }
    }

    /**
     * 重写onDraw方法，用于绘制自定义的裁剪框和背景
     * 该方法会在View需要重绘时被调用
     *
     * @param canvas Canvas对象，用于进行绘图操作
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dim layer is drawn first and the frame second, so the frame strokes lie on top of
        // the dimmed surround.
        drawDimmedLayer(canvas) // 绘制裁剪背景层
        drawCropRect(canvas) // 绘制裁剪框
    }

    /**
     * 设置裁剪框的边界
     * 根据目标宽高比和视图的实际宽高，计算出裁剪框的位置和大小
     */
    private fun setCropBounds() {
        // 计算在目标宽高比下，如果宽度填满视图，所需的高度
        val height = mThisWidth / mTargetAspectRatio
        // Example: content 1000x800 at ratio 1.0 gives 1000 > 800, so the frame is 800x800 shifted
        // right by halfDiff 100. At ratio 2.0 the height 500 fits, so the frame is 1000x500
        // shifted down by 150. A ratio of 0 gives an infinite height and a zero-width frame at the
        // horizontal centre.
        if (height > mThisHeight) {
            // 如果根据宽度计算出的高度大于视图的实际高度，则以高度为基准计算裁剪框
            val width = mThisHeight * mTargetAspectRatio
            val halfDiff = (mThisWidth - width) / 2
            mCropRect.set(
                paddingLeft + halfDiff,
                paddingTop.toFloat(),
                paddingLeft + width + halfDiff,
                paddingTop + mThisHeight.toFloat()
            )
        } else {
            // 如果根据宽度计算出的高度不大于视图的实际高度，则以宽度为基准计算裁剪框
            val halfDiff = (mThisHeight - height) / 2
            mCropRect.set(
                paddingLeft.toFloat(),
                paddingTop + halfDiff,
                paddingLeft + mThisWidth.toFloat(),
                paddingTop + height + halfDiff
            )
        }

        // 通过回调通知裁剪框尺寸已更新
        mCallback?.onCropRectUpdated(mCropRect)

        // 更新辅助矩形
        updateHelperRect()
    }

    /**
     * 绘制暗化层以外的区域，用于突出显示裁剪区域
     * @param canvas 画布对象，用于绘制图形
     */
    private fun drawDimmedLayer(canvas: Canvas) {
        canvas.save()
        // DIFFERENCE keeps only the area outside the frame, so drawColor fills the surround and
        // leaves the crop area clear; restore then removes the clip.
        canvas.clipRect(mCropRect, Region.Op.DIFFERENCE)
        canvas.drawColor(getToColor(R.color.camera_dimmed))
        canvas.restore()
    }


    /**
     * 绘制裁剪框。
     * 这个方法负责在画布上绘制裁剪框的边框和拐角。
     * @param canvas Canvas对象，用于绘图。
     */
    private fun drawCropRect(canvas: Canvas) {

        // 绘制裁剪框的主体边框
        canvas.drawRect(mCropRect, mCropFramePaint)

        // 保存当前画布状态，准备进行裁剪操作
        canvas.save()

        // 排除裁剪框水平方向的中间部分
        mTempRect.set(mCropRect)
        // Insetting x by the corner length L and y by -L gives a rectangle covering the middle of
        // the top and bottom sides with room for the stroke. Clipping it away leaves only L-long
        // stretches at the ends of those sides.
        mTempRect.inset(mCropRectCornerTouchAreaLineLength.toFloat(), -mCropRectCornerTouchAreaLineLength.toFloat())
        canvas.clipRect(mTempRect, Region.Op.DIFFERENCE)

        // 排除裁剪框垂直方向的中间部分
        mTempRect.set(mCropRect)
        // The mirrored step removes the middle of the left and right sides, so the thick stroke
        // below survives only as L-long marks at the four corners.
        mTempRect.inset(-mCropRectCornerTouchAreaLineLength.toFloat(), mCropRectCornerTouchAreaLineLength.toFloat())
        canvas.clipRect(mTempRect, Region.Op.DIFFERENCE)

        // 使用不同的画笔绘制裁剪框的拐角
        canvas.drawRect(mCropRect, mCropFrameCornersPaint)

        // 恢复画布状态
        canvas.restore()
    }


    /**
     * 更新辅助矩形的位置和大小
     * 辅助矩形是指裁剪框的四个角和四边的矩形区域，用于处理触摸事件
     */
    private fun updateHelperRect() {
        // Each corner zone is a square of side 2 * mTouchOffset, centred on that corner of the
        // frame.
        mLeftTop.set(
            mCropRect.left - mTouchOffset, mCropRect.top - mTouchOffset,
            mCropRect.left + mTouchOffset, mCropRect.top + mTouchOffset
        )
        mRightTop.set(
            mCropRect.right - mTouchOffset, mCropRect.top - mTouchOffset,
            mCropRect.right + mTouchOffset, mCropRect.top + mTouchOffset
        )
        mRightBottom.set(
            mCropRect.right - mTouchOffset, mCropRect.bottom - mTouchOffset,
            mCropRect.right + mTouchOffset, mCropRect.bottom + mTouchOffset
        )
        mLeftBottom.set(
            mCropRect.left - mTouchOffset, mCropRect.bottom - mTouchOffset,
            mCropRect.left + mTouchOffset, mCropRect.bottom + mTouchOffset
        )

        // The left zone spans the same x range as the left corner zones and runs between them,
        // with a 10 px gap at each end; the top and right zones follow the same pattern.
        mLeftEdge.set(
            mLeftTop.left,
            mLeftTop.bottom + 10f,
            mLeftBottom.right,
            mLeftBottom.top - 10f
        )

        mTopEdge.set(
            mLeftTop.right + 10f,
            mLeftTop.top,
            mRightTop.left - 10f,
            mRightTop.bottom
        )

        mRightEdge.set(
            mRightTop.left,
            mRightTop.bottom + 10f,
            mRightBottom.right,
            mRightBottom.top - 10f
        )

        mBottomEdge.set(
            mLeftBottom.right + 10f,
            mLeftBottom.top,
            mRightBottom.left + 10f,
            mRightBottom.bottom
        )
    }

    /**
     * 绘制辅助矩形，用于调试和布局指导
     *
     * @param canvas 画布对象，用于进行绘图操作
     */
    private fun drawHelperRect(canvas: Canvas) {
        // Outlines the touch zones in red with the 1 dp helper paint, showing where each anchor
        // can be grabbed.
        canvas.drawRect(mLeftTop, mHelperPaint)
        canvas.drawRect(mRightTop, mHelperPaint)
        canvas.drawRect(mRightBottom, mHelperPaint)
        canvas.drawRect(mLeftBottom, mHelperPaint)

        canvas.drawRect(mLeftEdge, mHelperPaint)
        canvas.drawRect(mTopEdge, mHelperPaint)
        canvas.drawRect(mRightEdge, mHelperPaint)
        canvas.drawRect(mBottomEdge, mHelperPaint)
    }




}
