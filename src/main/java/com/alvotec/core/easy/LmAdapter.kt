/*
 * Extends BaseRecyclerAdapter with state cells: loading, empty and error each replace every cell
 * after the header block, while no-more is appended at the end in place of the footer. Each state
 * cell is one instance reused across calls, and the is...Showing checks test whether that instance
 * is currently listed.
 */
package com.alvotec.core.easy

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alvotec.core.extension.toResString

/**
 * 带列表状态的适配器：加载中、空数据、错误、没有更多、加载更多表尾。
 *
 * 加载中/空数据/错误页占据头部（headerCount 个条目）之后的位置：显示其中一个时，
 * 头部之后的条目（包括另外两种状态）都会被移除。
 */
class LmAdapter : BaseRecyclerAdapter() {

    val emptyCell = EmptyCell()
    val errorCell = ErrorCell()
    private val mLoadingCell = LoadingCell()
    private val mNoMoreCell = NoMoreCell()
    private val mFooterCell = FooterCell()

    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * 加载中条目显示时收起下拉刷新的圈，避免两个加载提示同时出现
     */
    fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
        mSwipeRefreshLayout = swipeRefreshLayout
    }

    fun showLoading(headerCount: Int) {
        mLoadingCell.setKeepCount(headerCount)
        showStateCell(headerCount, mLoadingCell)
        mSwipeRefreshLayout?.isRefreshing = false
    }

    fun hideLoading() {
        hideCell(mLoadingCell)
    }

    fun showEmpty(headerCount: Int = 0, iconRes: Int = 0, textRes: Int = 0) {
        emptyCell.setKeepCount(headerCount)
        // iconRes is passed even when 0, while a textRes of 0 leaves the earlier text in place.
        emptyCell.setTipDrawableRes(iconRes)
        if (textRes != 0) {
            emptyCell.setTipTextRes(textRes)
        }
        showStateCell(headerCount, emptyCell)
    }

    fun hideEmpty() {
        hideCell(emptyCell)
    }

    fun showError(headerCount: Int, msg: String?, retryTips: String?) {
        errorCell.setKeepCount(headerCount)
        errorCell.setTxtError(msg)
        errorCell.setRetryText(retryTips)
        showStateCell(headerCount, errorCell)
    }

    fun hideError() {
        hideCell(errorCell)
    }

    fun hideFooter() {
        hideCell(mFooterCell)
    }

    /**
     * 在列表末尾显示“没有更多”
     * @param textRes 提示文字，0 使用默认文字
     */
    fun showNoMoreContent(textRes: Int) {
        hideFooter()
        // A nonzero res is resolved to a string before reaching the cell.
        if (textRes != 0) {
            mNoMoreCell.setTipTextRes(textRes.toResString())
        }
        // The guard keeps repeated calls from appending a second no-more cell.
        if (!isNoMoreShowing()) {
            add(mNoMoreCell)
        }
    }

    fun isFootShowing(): Boolean = cells.contains(mFooterCell)

    fun isLoadingShowing(): Boolean = cells.contains(mLoadingCell)

    fun isNoMoreShowing(): Boolean = cells.contains(mNoMoreCell)

    fun isEmpty(): Boolean = cells.contains(emptyCell)

    fun isError(): Boolean = cells.contains(errorCell)

    fun setEmptyCellBg(bgColor: Int) {
        emptyCell.setBgColor(bgColor)
    }

    fun setErrorCellBg(bgColor: Int) {
        errorCell.setBgColor(bgColor)
    }

    /**
     * 保留前 headerCount 个条目，其后只显示状态条目
     */
    private fun showStateCell(headerCount: Int, stateCell: BaseRecyclerCell) {
        // Example: headerCount 1 with 6 cells removes positions 1 to 5 and inserts the state at 1;
        // with 0 cells, remove gets (0, -1) and does nothing.
        val keep = minOf(headerCount, itemCount)
        remove(keep, itemCount - 1)
        add(keep, stateCell)
    }

    private fun hideCell(cell: BaseRecyclerCell) {
        val index = indexOf(cell)
        // Hiding a state cell that is not listed is a no-op.
        if (index != -1) {
            remove(index, index)
        }
    }
}
