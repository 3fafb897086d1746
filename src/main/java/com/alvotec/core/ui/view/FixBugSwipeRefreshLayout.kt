/*
 * A SwipeRefreshLayout whose touch handling swallows any Exception thrown by the base class and
 * then reports the event as neither intercepted nor consumed.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class FixBugSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 忽略触摸处理中抛出的异常，出错时不拦截事件
        try {
            // Only Exception is caught, so an Error still propagates.
            return super.onInterceptTouchEvent(ev)
        } catch (ignored: Exception) {
        }

        return false
    }

    /**
     * 与 onInterceptTouchEvent 一样忽略异常，出错时不消费事件。
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            // The same catch applies here, and the false below reports the event as not consumed.
            return super.onTouchEvent(ev)
        } catch (ignored: Exception) {

        }

        return false
    }
}
