/*
 * Extends the X5 WebView so that one optional listener gets the new scroll offset after each
 * scroll change; setting a listener replaces the one before it, and removing it stops the
 * callbacks.
 */
package com.selvabex.business.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * 滚动时将纵向滚动位置回调给监听者
 */
class CustomX5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private var mOnScrollListener: OnScrollListener? = null
    fun setOnScrollListener(listener: OnScrollListener) {
        mOnScrollListener = listener
    }

    fun removeOnScrollListener() {
        mOnScrollListener = null
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new top offset t is passed on; the horizontal and old offsets are dropped.
        mOnScrollListener?.onScrollChanged(t)
    }

    interface OnScrollListener {
        fun onScrollChanged(scrollY: Int)
    }
}
