/*
 * Shows a full-screen dialog that steps through a list of guide views, one at a time, inside a
 * single FrameLayout. onCreate shows the first item, and each tap on the frame shows the next one,
 * dismissing once the list is empty; back is ignored until then. The list is consumed in place and
 * must be non-empty when the dialog is created.
 */
package com.alvotec.core.guide

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * 引导页的弹窗
 */
internal class GuideDialog(context: Context,
                           private val mItems: MutableList<GuideItem>,
                           private val mDismissListener: DialogInterface.OnDismissListener)
    : Dialog(context) {
    private val mFrameLayout = FrameLayout(context)
    /**
     * Kept as a field so setBackgroundColor can recolour this same drawable after the window has
     * been set up.
     */
    private val mBgDrawable = ColorDrawable(Color.TRANSPARENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mFrameLayout)
        setOnDismissListener(mDismissListener)
        window?.let {
            it.setBackgroundDrawable(mBgDrawable)
            it.setDimAmount(0.1f)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Removes from the caller's list itself, and throws if that list was passed in empty.
        addGuideItem(mFrameLayout, mItems.removeAt(0))
        mFrameLayout.setOnClickListener {
            if (mItems.isEmpty()) {
                dismiss()
            } else {
                mFrameLayout.removeAllViews()
                addGuideItem(mFrameLayout, mItems.removeAt(0))
            }
        }
    }

    override fun onBackPressed() {
        if (mItems.isEmpty()) {
            super.onBackPressed()
        }
    }

    fun setBackgroundColor(color: Int) {
        window?.let {
            mBgDrawable.color = color
            it.setBackgroundDrawable(mBgDrawable)
        }
    }

    private fun addGuideItem(frameLayout: FrameLayout, item: GuideItem) {
        // Hidden while added so it can be measured without showing at the top-left corner before
        // its margins are set.
        item.view.visibility = View.INVISIBLE
        frameLayout.addView(item.view)
        // Runs after the next layout pass, when both measured sizes are known. Example: a frame
        // 1080 wide and a view 200 wide leave 880 free; xPercent 0.25 gives leftMargin 220 with
        // LEFT, or 880 - 220 = 660 otherwise.
        frameLayout.post {
            val avalidWidth: Int = frameLayout.measuredWidth - item.view.measuredWidth
            val avalidHeight: Int = frameLayout.measuredHeight - item.view.measuredHeight
            var layoutParams = item.view.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.let {
                if (item.alignHorizontal == AlignHorizontal.LEFT) {
                    it.leftMargin = (avalidWidth * item.xPercent).roundToInt()
                } else {
                    it.leftMargin = avalidWidth - (avalidWidth * item.xPercent).roundToInt()
                }

                if (item.alignVertical == AlignVertical.TOP) {
                    it.topMargin = (avalidHeight * item.yPercent).roundToInt()
                } else {
                    it.topMargin = avalidHeight - (avalidHeight * item.yPercent).roundToInt()
                }
            }
            item.view.layoutParams = layoutParams
            item.view.visibility = View.VISIBLE
        }
    }
}
