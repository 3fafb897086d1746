/*
 * Shows a placeholder item when a list has no data, with a tip text and icon from the default or a
 * custom layout. createViewHolder records the screen width and inflates the layout, then
 * onBindViewHolder sizes the item and applies the configured text, text color, icon and
 * background. The height is the space below the last of mKeepCount header items when that is
 * positive, otherwise the whole RecyclerView height. A layout-change listener on the RecyclerView
 * recomputes it so the cell keeps filling the remaining space. Setters take effect at the next
 * bind, and -1 marks an option as unset.
 */
package com.alvotec.core.easy

import android.graphics.Canvas
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.core.R
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.DisplayUtil

/**
 * 数据为空时候的界面
 */
class EmptyCell : BaseRecyclerCell(Any()), ILinearDecoration {

    /**
     * Filled in createViewHolder and used as the item width whenever no explicit width was given.
     */
    private var mScreenWidth = 0
    private var mKeepCount = 0 //头部条目个数, > 0 => 需要计算高度
    private var mStringRes: String? = null
    /**
     * Each -1 field below is an unset option that onBindViewHolder skips, leaving the layout's own
     * value.
     */
    private var mDrawableResId = -1
    private var mBgColor = -1
    private var mBgColorRes = -1
    private var mEmptyWidth = -1
    private var customLayout = -1
    private var mLayoutChangeListener: OnLayoutChangeListener? = null
    private var textColor = -1

    /**
     * Kept distinct from the error cell (MAX_VALUE - 2) and the footer cell (MAX_VALUE).
     */
    override fun getType(): Int {
        return Int.MAX_VALUE - 1
    }

    /**
     * Only positive layout ids are accepted; zero or negative ids keep the default layout.
     */
    fun setCustomLayout(customLayout: Int) {
        if (customLayout > 0) {
            this.customLayout = customLayout
        }
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    override fun reloadResource() {

    }

    override fun releaseResource() {
    }

    fun setKeepCount(keepCount: Int) {
        this.mKeepCount = keepCount
    }

    /**
     * The id is resolved to a string right away; -1 clears the text so the layout's own text is
     * shown.
     */
    fun setTipTextRes(resId: Int) {
        this.mStringRes = if (resId != -1) {
            resId.toResString()
        } else {
            null
        }
    }

    fun setTipTextRes(res: String?) {
        this.mStringRes = res
    }

    /**
     * Zero is ignored, so an earlier icon stays in place.
     */
    fun setTipDrawableRes(resId: Int) {
        if (resId != 0) {
            this.mDrawableResId = resId
        }
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        setCellHeight(viewHolder)

        mStringRes?.apply {
            viewHolder.getView<TextView>(R.id.empty_tip_text)?.setText(this)
        }

        if (textColor != -1) {
            viewHolder.getView<TextView>(R.id.empty_tip_text)?.setTextColor(textColor)
        }

        if (mDrawableResId != -1) {
            viewHolder.getView<ImageView>(R.id.empty_tip_icon)?.setImageResource(mDrawableResId)
        }

        // When both a color and a resource are set, the resource is applied last and wins.
        if (mBgColor != -1) {
            viewHolder.itemView.setBackgroundColor(mBgColor)
        }

        if (mBgColorRes != -1) {
            viewHolder.itemView.setBackgroundResource(mBgColorRes)
        }
    }


    private fun setCellHeight(viewHolder: BaseRecyclerViewHolder) {
        val height = calculateHeight()
        val layoutParams = if (mEmptyWidth == -1) {
            LinearLayout.LayoutParams(mScreenWidth, height)
        } else {
            LinearLayout.LayoutParams(mEmptyWidth, height)
        }

        layoutParams.gravity = Gravity.CENTER
        viewHolder.itemView.layoutParams = layoutParams

        // The listener is created once and reused, so on a rebind it is removed first and then
        // added again, rather than being registered twice.
        if (mLayoutChangeListener != null) {
            mRecyclerView?.removeOnLayoutChangeListener(mLayoutChangeListener)
        } else {
            mLayoutChangeListener = object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // requestLayout is called only when the height really changed, because each
                    // layout pass fires this callback again.
                    val h = calculateHeight()
                    val lp = viewHolder.itemView.layoutParams
                    if (h != lp.height) {
                        lp.height = h
                        viewHolder.itemView.requestLayout()
                    }
                }
            }
        }
        mRecyclerView?.addOnLayoutChangeListener(mLayoutChangeListener)
    }

    /**
     * Example: RecyclerView height 1600 with the last header's bottom at 400 gives 1200. If that
     * header has no view, or its bottom is at or below the list's bottom, the full RecyclerView
     * height is used, or 0 when there is no RecyclerView.
     */
    private fun calculateHeight(): Int {
        //应该取最后的头部view
        val headerHeight: Int = if (mKeepCount > 0) {
            mAdapter?.getItem(mKeepCount - 1)?.mViewHolder?.itemView?.let {
                mRecyclerView?.let { mRecyclerView ->
                    mRecyclerView.height - it.bottom
                }
            } ?: 0
        } else {
            0
        }
        return if (headerHeight > 0) headerHeight else (this.mRecyclerView?.height ?: 0)
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        mScreenWidth = DisplayUtil.getScreenWidth(parent.context)
        return if (customLayout != -1) {
            createHolderByLayout(customLayout, parent)
        } else {
            createHolderByLayout(R.layout.common_empty_cell, parent)
        }
    }

    /**
     * Clears all spacing around this cell and returns true.
     */
    override fun setDecorationRect(
        pre: BaseRecyclerCell,
        next: BaseRecyclerCell,
        outRect: Rect,
        defaultRect: Rect
    ): Boolean {
        outRect.set(0, 0, 0, 0)
        return true
    }

    /**
     * Draws nothing and returns false.
     */
    override fun drawDecoration(
        outRect: Rect,
        c: Canvas,
        itemView: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ): Boolean {
        return false
    }

    fun setBgColor(bgColor: Int) {
        this.mBgColor = bgColor
    }

    fun setBgColorRes(bgColorRes: Int) {
        this.mBgColorRes = bgColorRes
    }

    /**
     * Passing -1 goes back to the screen width.
     */
    fun setEmptyWidth(emptyWidth: Int) {
        this.mEmptyWidth = emptyWidth
    }

}
