/*
 * Shows a network-error item with a message and a retry button. createViewHolder records the
 * screen width and the parent's height, then onBindViewHolder sizes the item, attaches the retry
 * listener to tv_retry, replaces texts that are non-empty and applies the background. The height
 * is computed only at bind time, because no layout listener is used.
 */
package com.alvotec.core.easy

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.alvotec.core.R
import com.alvotec.core.util.DisplayUtil

/**
 * 网络错误时展示的页面
 */
class ErrorCell : BaseRecyclerCell(Any()) {

    /**
     * Keeps its last positive value across binds, and it takes precedence over mParentHeight.
     */
    private var mHeight = 0
    private var mOnClickRetryListener: View.OnClickListener? = null
    private var mErrorText: String? = null
    private var mRetryText: String? = null
    private var mParentHeight: Int = 0
    private var mKeepCount = 0         //头部条目个数, > 0 => 需要计算高度
    private var mScreenWidth = 0
    private var mBgColor = -1
    private var mBgColorRes = -1
    private var mErrorWidth = -1
    private var customLayout = -1

    override fun getType(): Int {
        return Int.MAX_VALUE - 2
    }

    fun setCustomLayout(customLayout: Int) {
        if (customLayout > 0) {
            this.customLayout = customLayout
        }
    }

    override fun reloadResource() {

    }

    override fun releaseResource() {
    }


    fun setKeepCount(keepCount: Int) {
        this.mKeepCount = keepCount
    }

    fun setTxtError(txtString: String?) {
        this.mErrorText = txtString
    }

    fun setRetryText(txtString: String?) {
        this.mRetryText = txtString
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        if (mKeepCount > 0) {
            // Measured against the screen height, not the list height. Example: screen 2000 with
            // the header's bottom at 500 gives 1500.
            mAdapter?.getItem(mKeepCount - 1)?.mViewHolder?.itemView?.let {
                mHeight = DisplayUtil.getScreenHeight(it.context) - it.bottom
            }
        }
        // Falls back to the parent height captured when the holder was created.
        val height = if (mHeight > 0) mHeight else mParentHeight

        val layoutParams = if (mErrorWidth == -1) {
            LinearLayout.LayoutParams(mScreenWidth, height)
        } else {
            LinearLayout.LayoutParams(mErrorWidth, height)
        }

        viewHolder.itemView.layoutParams = layoutParams
        viewHolder.setOnClickListener(R.id.tv_retry, mOnClickRetryListener)
        // Null or empty strings leave the layout's own text.
        if (!TextUtils.isEmpty(mErrorText)) {
            viewHolder.setText(R.id.tv_error, mErrorText)
        }
        if (!TextUtils.isEmpty(mRetryText)) {
            viewHolder.setText(R.id.tv_retry, mRetryText)
        }

        if (mBgColor != -1) {
            viewHolder.itemView.setBackgroundColor(mBgColor)
        }

        if (mBgColorRes != -1) {
            viewHolder.itemView.setBackgroundResource(mBgColorRes)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        mScreenWidth = DisplayUtil.getScreenWidth(parent.context)
        // This is 0 if the parent has not been laid out yet.
        mParentHeight = parent.height

        return if (customLayout != -1) {
            createHolderByLayout(customLayout, parent)
        } else {
            createHolderByLayout(R.layout.common_error_cell, parent)
        }
    }

    fun setOnClickRetryListener(onClickRetryListener: View.OnClickListener?) {
        this.mOnClickRetryListener = onClickRetryListener
    }

    fun setBgColor(bgColor: Int) {
        this.mBgColor = bgColor
    }

    fun setBgColorRes(bgColorRes: Int) {
        this.mBgColorRes = bgColorRes
    }

    fun setErrorWidth(errorWidth: Int) {
        this.mErrorWidth = errorWidth
    }
}
