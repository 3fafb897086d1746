/*
 * A footer row shown while more items load, sized to fill the space left below the list.
 * createViewHolder records the screen width and the parent's height. onBindViewHolder then sets
 * the row's size, preferring the gap between the screen bottom and the last kept item's view, and
 * falling back to the parent height. The background colour may be set before or after the view
 * holder exists.
 */
package com.alvotec.core.easy

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.alvotec.core.R
import com.alvotec.core.util.DisplayUtil

/**
 * @description: 等待加载更多和表尾的布局
 **/
internal class LoadingCell: BaseRecyclerCell(Any()) {
    private var mScreenWidth = 0
    private var mHeight = 0
    private var mParentHeight = 0
    /**
     * When positive, bind measures against the item at index mKeepCount - 1.
     */
    private var mKeepCount = 0  // 标记至少要保活几个项
    private var mBackgroundColor = Color.WHITE // 默认白色背景色

    fun setBackgroundColor(backgroundColor: Int) {
        mBackgroundColor = backgroundColor
        // The colour is only stored when no view holder exists yet; onBindViewHolder applies it
        // later.
        if (mViewHolder != null) {
            refreshBackgroundColor(mViewHolder, mBackgroundColor)
        }
    }

    fun setKeepCount(keepCount: Int) {
        mKeepCount = keepCount
    }

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.base_loading_cell_layout, null)
        mScreenWidth = DisplayUtil.getScreenWidth(parent.context)
        // This may be 0 if the parent has not been laid out yet.
        mParentHeight = parent.height
        return BaseRecyclerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        if (mKeepCount > 0) {
            // Example: with keepCount 3, the item at index 2 is used; screen height 1920 and its
            // bottom at 600 give mHeight 1320. If any step is null, mHeight keeps its previous
            // value.
            mAdapter?.getItem(mKeepCount - 1)?.mViewHolder?.itemView?.let {
                mHeight = DisplayUtil.getScreenHeight(it.context) - it.bottom
            }
        }
        // A non-positive mHeight (never measured, or the item reaching past the screen) falls back
        // to the parent height.
        val height = if (mHeight <= 0) mParentHeight else mHeight
        val params = RelativeLayout.LayoutParams(mScreenWidth, height)
        viewHolder.itemView.layoutParams = params
        refreshBackgroundColor(viewHolder, mBackgroundColor)
    }

    private fun refreshBackgroundColor(viewHolder: BaseRecyclerViewHolder?, color: Int) {
        viewHolder?.getView<RelativeLayout>(R.id.rl_load_cell)?.setBackgroundColor(color)
    }

    override fun reloadResource() {
    }

    override fun releaseResource() {
    }

    override fun getType(): Int {
        return 2147483644
    }
}
