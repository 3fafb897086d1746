/*
 * Draws an icon centred in a FrameLayout with a round red badge pinned to the top end corner, and
 * the badge is created hidden. setRedNum writes the count and shows the badge only for positive
 * values, capping the text at 99+. setIsShowRedNum toggles visibility directly. The remaining
 * setters restyle or move the two child views after construction.
 */
package com.selvabex.business.widget.navigation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvabex.business.R

/**
 * 图标右上角带红色数字角标
 */
class RedNumIconLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mIconView = ImageView(context)

    private val mRedNumView = TextView(context)

    init {
        // Added first, so the badge added later draws on top of the icon.
        addView(mIconView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // 14dp in pixels is the badge's minimum size. One digit gives a circle, and longer text
        // widens the oval.
        val minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
        mRedNumView.minWidth = minSize
        mRedNumView.minHeight = minSize
        mRedNumView.gravity = Gravity.CENTER
        mRedNumView.setTextColor(Color.WHITE)
        mRedNumView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        mRedNumView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.red))
        }
        // Stays hidden until setRedNum with a positive number, or setIsShowRedNum(true), shows it.
        mRedNumView.visibility = GONE
        addView(mRedNumView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun setImageDrawable(drawable: Drawable?) {
        mIconView.setImageDrawable(drawable)
    }

    fun setIsShowRedNum(isShow: Boolean) {
        mRedNumView.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 设置角标数字，大于 0 时显示，超过 99 显示 99+
     */
    fun setRedNum(num: Int) {
        // For example, 150 shows 99+ and 99 shows 99. Zero or negative numbers still set the text
        // but hide the badge.
        mRedNumView.text = if (num > MAX_NUM) "$MAX_NUM+" else num.toString()
        setIsShowRedNum(num > 0)
    }

    fun setRedNumTextSize(textSize: Float) {
        mRedNumView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun setIconGravity(gravity: Int) {
        (mIconView.layoutParams as LayoutParams).gravity = gravity
        // A gravity change only takes effect after a new layout pass.
        mIconView.requestLayout()
    }

    fun setRedNumTranslation(translationX: Float, translationY: Float) {
        // Translation shifts the badge when drawn without changing layout, for example to move it
        // past the icon's edge.
        mRedNumView.translationX = translationX
        mRedNumView.translationY = translationY
    }

    companion object {
        private const val MAX_NUM = 99
    }
}
