/*
 * A bottom navigation bar that inflates one l_navigator_item per ICON_RES entry during
 * construction. Each item gets an equal, exact share of the bar's width and is laid out
 * bottom-aligned. When mLeaveCenter is true, an extra empty slot is counted and the items are
 * split toward both edges, leaving a gap in the middle. Each item's DoubleClickView reports taps
 * to the item-click callback and double taps to the long-click callback, passing the item's index.
 * setSelected and setRedNum address items by the same index.
 */
package com.selvabex.business.widget.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selvabex.business.R
import com.alvotec.core.Foundation
import com.alvotec.core.extension.toDrawable
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.DisplayUtil

/**
 * @desc 自定义导航栏
 */
class NavigatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var mWidth = 0f
    private var mHeight = 0f


    private var mAreas = 3
    private var mLeaveCenter = false

    /**
     * Adds one slot for the empty center when mLeaveCenter is true, so 3 becomes 4.
     */
    private fun getAreas(): Int {
        return if (mLeaveCenter) mAreas + 1 else mAreas
    }

    private val mItemViews = mutableListOf<FrameLayout>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each item's width is the bar's width divided by the slot count. For example, a 1080 px
        // bar with 3 slots gives each item 360 px, whatever the number of items.
        val itemWidthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth / getAreas(), MeasureSpec.EXACTLY)
        val itemHeightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        for (v in mItemViews) {
            v.measure(itemWidthMeasureSpec, itemHeightMeasureSpec)
            val itemW = v.measuredWidth
            v.measure(
                MeasureSpec.makeMeasureSpec(itemW, MeasureSpec.EXACTLY),
                itemHeightMeasureSpec
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Items are indexed by ICON_RES.size, which equals mItemViews.size only while ICON_RES
        // keeps the length it had when the items were inflated.
        if (mLeaveCenter) {
            // First half is laid out from the left edge, second half from the right edge
            var left = 0
            // With two icons, this gives one item on the left and one on the right.
            val endCount = ICON_RES.size / 2
            for (i in 0 until endCount) {
                val w = mItemViews[i].measuredWidth
                val h = mItemViews[i].measuredHeight
                // The top is measuredHeight minus the item's height, so items shorter than the bar
                // sit on its bottom edge.
                mItemViews[i].layout(
                    left,
                    measuredHeight - h,
                    left + w,
                    measuredHeight
                )
                left += w
            }
            var right = measuredWidth
            for (i in 0 until ICON_RES.size / 2) {
                // Mirrors i from the end: i = 0 places the last item flush against the right edge,
                // and right then moves left by that item's width.
                val z = ICON_RES.size - i - 1
                val m = mItemViews[z].measuredWidth
                val n = mItemViews[z].measuredHeight
                mItemViews[z].layout(
                    right - m,
                    measuredHeight - n,
                    right,
                    measuredHeight
                )
                right -= m
            }
        } else {
            var left = 0
            for (i in ICON_RES.indices) {
                val w = mItemViews[i].measuredWidth
                val h = mItemViews[i].measuredHeight
                mItemViews[i].layout(
                    left,
                    measuredHeight - h,
                    left + w,
                    measuredHeight
                )
                left += w
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
    }


    /**
     * Items are created here, so the icon and name arrays must be populated and of equal length
     * before the first NavigatorLayout is built.
     */
    init {
        val inflater = LayoutInflater.from(context)
        for (i in ICON_RES.indices) {
            val view = inflater.inflate(R.layout.l_navigator_item, this, false) as FrameLayout
            mItemViews.add(view)
            addView(view)
            val naviItem: NavigatorItem = view.findViewById(R.id.navi_item)
            naviItem.setIconGravity(Gravity.BOTTOM)
            naviItem.setRedNumTranslation(0f, RED_NUM_TRANSLATIONY)
            naviItem.show(ICON_RES[i], NAME_RES[i])
            naviItem.setIsShowRedNum(false)
            val doubleClickView = view.findViewById<DoubleClickView>(R.id.v_click_span)
            // The lambdas read the callback fields only when a tap happens. Those fields are
            // declared below and set to null after this block runs, so callbacks must be
            // registered with the setters after construction.
            doubleClickView.setOnItemClickListener {
                mOnItemClickCallBack?.invoke(i)
            }
            doubleClickView.setOnDoubleClickListener {
                // A double tap is reported through the long-click callback.
                mOnLongClickCallBack?.invoke(i)
            }
        }
        // The first item starts selected. This line throws if ICON_RES is empty.
        val firstView = mItemViews[0]
        val firstNaviItem: NavigatorItem = firstView.findViewById(R.id.navi_item)
        firstNaviItem.setSelected(true)
        // Clears ViewGroup's default will-not-draw flag, so this layout goes through its own
        // drawing pass.
        setWillNotDraw(false)
    }

    private var mOnItemClickCallBack: ((idx: Int) -> Unit)? = null
    fun setItemClickCallBack(itemCallback: (idx: Int) -> Unit) {
        mOnItemClickCallBack = itemCallback
    }

    private var mOnLongClickCallBack: ((idx: Int) -> Unit)? = null
    fun setLongClickCallBack(longCallback: (idx: Int) -> Unit) {
        mOnLongClickCallBack = longCallback
    }

    /**
     * All items are deselected first, so exactly one ends up selected. An index outside the item
     * list throws here, whereas setRedNum ignores an index at or above the size.
     */
    fun setSelected(index: Int) {
        for (i in mItemViews.indices) {
            val view = mItemViews[i]
            val naviItem: NavigatorItem = view.findViewById(R.id.navi_item)
            naviItem.setSelected(false)
        }
        val view = mItemViews[index]
        val naviItem: NavigatorItem = view.findViewById(R.id.navi_item)
        naviItem.setSelected(true)
    }

    fun setRedNum(index: Int, redNum: Int) {
        if (index < mItemViews.size) {
            val view = mItemViews[index]
            val naviItem: NavigatorItem = view.findViewById(R.id.navi_item)
            naviItem.setRedNum(redNum)
        }
    }

    /**
     * Returns the current view height, which is 0 until the bar has been laid out.
     */
    val naviWhiteHeight: Int
        get() {
            return height
        }

    companion object {
        /**
         * ICON_RES and NAME_RES are parallel arrays: entry i supplies both the icon and the label
         * of item i, and i is the index passed to the callbacks.
         */
        var ICON_RES: Array<Drawable?> = arrayOf(
            R.drawable.tab_workbench.toDrawable,
            R.drawable.tab_mine.toDrawable
        )
        val NAME_RES = arrayOf(
            R.string.workbench.toResString(),
            R.string.mine.toResString()
        )
        /**
         * 4 dp converted to pixels once, using the application context. On a density-3 screen, for
         * example, this is 12 px, applied as the badge's vertical offset.
         */
        val RED_NUM_TRANSLATIONY: Float = Foundation.appContext.let { DisplayUtil.dpToPx(it, 4f).toFloat() }
    }
}
