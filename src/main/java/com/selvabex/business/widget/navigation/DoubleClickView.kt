/*
 * A view that turns taps into callbacks through a GestureDetector: a single tap calls the
 * item-click listener and a double tap calls the double-click listener, each receiving this view.
 * With no listener set, taps are still consumed but nothing is called.
 */
package com.selvabex.business.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * @desc 导航栏双击
 */
class DoubleClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val gestureDetector = GestureDetector(context, GestureListener())
    /**
     * The result is what the detector returns. Because onDown below returns true, the ACTION_DOWN
     * is claimed, and the rest of the gesture is delivered here.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(e)
    }

    private var mDoubleClickListener: ((View) -> Unit)? = null
    fun setOnDoubleClickListener(doubleClickListener: (View) -> Unit) {
        mDoubleClickListener = doubleClickListener
    }

    private var mItemClickListener: ((View) -> Unit)? = null
    fun setOnItemClickListener(itemClickListener: (View) -> Unit) {
        mItemClickListener = itemClickListener
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * If this returned false, the view would not claim the down event and would receive no
         * later events, so no tap of either kind would be detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            mDoubleClickListener?.invoke(this@DoubleClickView)
            return true
        }

        /**
         * The detector calls this on the first up without waiting for the double-tap timeout, so a
         * double tap also calls the item-click listener once before onDoubleTap runs.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            mItemClickListener?.invoke(this@DoubleClickView)
            return true
        }
    }
}
