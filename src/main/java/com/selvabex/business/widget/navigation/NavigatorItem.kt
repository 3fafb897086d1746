/*
 * Shows one navigation tab: a RedNumIconLayout icon with a number badge, plus a name text. Badge
 * and icon setters are passed on to the icon child, and selection restyles the name. The two
 * children are found in onFinishInflate, so the item must be inflated from XML that contains
 * iv_icon and tv_name. Calling any other method before that throws
 * UninitializedPropertyAccessException.
 */
package com.selvabex.business.widget.navigation

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.selvabex.business.R
import com.alvotec.core.extension.toColor

class NavigatorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in onFinishInflate; it receives every badge, gravity and translation call.
     */
    private lateinit var mIconView: RedNumIconLayout

    private lateinit var mNameView: TextView


    override fun onFinishInflate() {
        super.onFinishInflate()
        mIconView = findViewById(R.id.iv_icon)
        mNameView = findViewById(R.id.tv_name)
    }

    fun show(iconDrawable: Drawable?, name: String) {
        mIconView.setImageDrawable(iconDrawable)
        mNameView.text = name
    }

    fun setIsShowRedNum(isShow: Boolean) {
        mIconView.setIsShowRedNum(isShow)
    }

    fun setRedNum(num: Int) {
        mIconView.setRedNum(num)
    }

    fun setRedNumTextSize(textSize: Float) {
        mIconView.setRedNumTextSize(textSize)
    }

    fun setIconGravity(gravity: Int) {
        mIconView.setIconGravity(gravity)
    }

    /**
     * Translation shifts where the icon and name are drawn and touched without changing the
     * measured or laid-out bounds, so the item's size stays the same.
     */
    fun setContentTranslationX(translationX: Float) {
        mIconView.translationX = translationX
        mNameView.translationX = translationX
    }

    fun setRedNumTranslation(translationX: Float, translationY: Float) {
        mIconView.setRedNumTranslation(translationX, translationY)
    }

    /**
     * The icon's selected state drives its drawable state. The name switches between the two
     * companion colors and between bold and normal weight.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        mIconView.isSelected = selected
        if (selected) {
            mNameView.setTextColor(DEFAULT_TC_SELECTED)
            mNameView.setTypeface(null, Typeface.BOLD)
        } else {
            mNameView.setTextColor(DEFAULT_TC_UNSELECTED)
            mNameView.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun getNameView(): View {
        return mNameView
    }

    companion object {
        /**
         * Both colors are resolved once, when the companion is initialized. Because this one is a
         * var, reassigning it affects only setSelected calls made afterwards.
         */
        var DEFAULT_TC_SELECTED = R.color.kt_text_color_2d.toColor
        val DEFAULT_TC_UNSELECTED = R.color.kt_text_color_c3.toColor
    }
}
