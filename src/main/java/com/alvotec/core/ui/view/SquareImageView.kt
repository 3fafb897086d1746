/*
 * ImageView that measures its height against the width's constraint.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 高度等于宽度的 ImageView
 */
class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing widthMeasureSpec twice makes an exact width of 120 px give a 120 px tall view,
        // whatever height the layout asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
