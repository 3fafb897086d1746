/*
 * RecyclerView adapter over a list of cells, each of which supplies its view type, creates its
 * holder and binds it. Every add and remove goes through attach or detach so each cell knows its
 * adapter and RecyclerView, and notifies its range unless a batch is open. Window attach and
 * detach drive each cell's reloadResource and releaseResource. smartSet replaces everything after
 * a header block in one batch, then reports change, insert and remove ranges itself, optionally
 * dropping cells with repeated data.
 */
package com.alvotec.core.easy

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 以 BaseRecyclerCell 为条目的适配器：条目类型取自 cell.getType()，
 * 由 cell 自己创建与绑定 ViewHolder。
 *
 * beginChange()/endChange() 之间的增删不单独通知，由 endChange(true) 统一刷新。
 */
open class BaseRecyclerAdapter : RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    /**
     * smartSet 完成后的回调
     */
    interface OnSmartSetFinishListener {
        fun onSmartSetFinish()
    }

    /**
     * 判断两个条目的数据是否为同一条，用于过滤重复数据
     */
    interface DataComparator {
        fun isSameData(data: Any, other: Any): Boolean
    }

    /**
     * Editing this list directly skips attach, detach and notifications.
     */
    val cells: MutableList<BaseRecyclerCell> = ArrayList()

    private var mRecyclerView: RecyclerView? = null
    private var mInChange = false
    private var mNeedFilterDuplicate = false
    private var mDataComparator: DataComparator? = null

    override fun getItemCount(): Int = cells.size

    override fun getItemViewType(position: Int): Int = cells[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        // Any cell of the requested type serves as factory, so all cells of one type must build
        // compatible holders.
        val cell = cells.firstOrNull { it.getType() == viewType }
            ?: throw IllegalStateException("no cell of type $viewType")
        return cell.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val cell = cells[position]
        cell.mViewHolder = holder
        cell.onBindViewHolder(holder)
    }

    override fun onViewAttachedToWindow(holder: BaseRecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be NO_POSITION (-1) during changes; getOrNull then returns null and
        // no resource call is made.
        getItem(holder.adapterPosition)?.reloadResource()
    }

    override fun onViewDetachedFromWindow(holder: BaseRecyclerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getItem(holder.adapterPosition)?.releaseResource()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        cells.forEach { it.attach(this, recyclerView) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mRecyclerView = null
        cells.forEach { it.attach(this, null) }
    }

    fun getItem(position: Int): BaseRecyclerCell? = cells.getOrNull(position)

    fun indexOf(cell: BaseRecyclerCell): Int = cells.indexOf(cell)

    fun add(cell: BaseRecyclerCell) {
        add(cells.size, cell)
    }

    fun add(index: Int, cell: BaseRecyclerCell) {
        attach(cell)
        cells.add(index, cell)
        if (!mInChange) notifyItemInserted(index)
    }

    fun addAll(list: List<BaseRecyclerCell>) {
        addAll(cells.size, list)
    }

    fun addAll(index: Int, list: List<BaseRecyclerCell>) {
        if (list.isEmpty()) return
        list.forEach { attach(it) }
        cells.addAll(index, list)
        if (!mInChange) notifyItemRangeInserted(index, list.size)
    }

    /**
     * 移除 [from, to] 之间（含两端）的条目
     */
    fun remove(from: Int, to: Int) {
        // Out-of-range or reversed bounds are ignored, e.g. remove(0, -1) on an empty list does
        // nothing.
        if (from < 0 || to >= cells.size || from > to) return
        val removed = cells.subList(from, to + 1)
        removed.forEach { detach(it) }
        removed.clear()
        if (!mInChange) notifyItemRangeRemoved(from, to - from + 1)
    }

    fun clear() {
        cells.forEach { detach(it) }
        cells.clear()
        if (!mInChange) notifyDataSetChanged()
    }

    /**
     * 清空条目并释放它们持有的资源
     */
    open fun clearAll() {
        cells.forEach { it.releaseResource() }
        clear()
    }

    /**
     * 开始一组修改，期间不单独通知刷新
     */
    fun beginChange() {
        mInChange = true
    }

    /**
     * 结束一组修改
     * @param notify 是否整体刷新
     */
    fun endChange(notify: Boolean) {
        // Only the notify flag triggers a refresh; edits made during the batch are otherwise never
        // announced.
        mInChange = false
        if (notify) notifyDataSetChanged()
    }

    fun setNeedFilterDuplicate(needFilter: Boolean) {
        mNeedFilterDuplicate = needFilter
    }

    fun setDataComparator(comparator: DataComparator) {
        mDataComparator = comparator
    }

    /**
     * 用 list 替换 headerCount 之后的全部条目，只通知有变化的范围；
     * 需要时先去掉 list 中数据重复的条目（保留第一条）。
     */
    fun smartSet(headerCount: Int, list: List<BaseRecyclerCell>, listener: OnSmartSetFinishListener?) {
        val newCells = if (mNeedFilterDuplicate) filterDuplicate(list) else list
        // A headerCount above the size clamps to the size, so the old part is empty and every new
        // cell counts as inserted.
        val start = minOf(headerCount, cells.size)
        val oldCount = cells.size - start
        val inChange = mInChange
        // The previous batch state is saved and restored, so inside beginChange this call stays
        // silent too.
        mInChange = true
        remove(start, cells.size - 1)
        addAll(start, newCells)
        mInChange = inChange
        if (!mInChange) {
            // Example: 2 headers, 3 old cells and 5 new give a change at 2..4 and an insert of 2
            // at 5; with 1 new cell, a change at 2 and a removal of 2 from 3.
            val changed = minOf(oldCount, newCells.size)
            if (changed > 0) notifyItemRangeChanged(start, changed)
            if (newCells.size > oldCount) {
                notifyItemRangeInserted(start + oldCount, newCells.size - oldCount)
            } else if (newCells.size < oldCount) {
                notifyItemRangeRemoved(start + newCells.size, oldCount - newCells.size)
            }
        }
        listener?.onSmartSetFinish()
    }

    /**
     * 列表销毁时释放所有条目的资源
     */
    fun onDestroyView() {
        cells.forEach { it.releaseResource() }
    }

    private fun filterDuplicate(list: List<BaseRecyclerCell>): List<BaseRecyclerCell> {
        val result = ArrayList<BaseRecyclerCell>(list.size)
        for (cell in list) {
            val data = cell.mData
            // Cells without data are always kept; otherwise a cell is dropped when an earlier kept
            // cell has the same data, so the first wins.
            if (data == null || result.none { it.mData?.let { kept -> isSameData(kept, data) } == true }) {
                result.add(cell)
            }
        }
        return result
    }

    private fun isSameData(data: Any, other: Any): Boolean {
        // Without a comparator, equals decides.
        return mDataComparator?.isSameData(data, other) ?: (data == other)
    }

    private fun attach(cell: BaseRecyclerCell) {
        cell.attach(this, mRecyclerView)
    }

    private fun detach(cell: BaseRecyclerCell) {
        // Also clears the holder reference so a removed cell keeps no view.
        cell.attach(null, null)
        cell.mViewHolder = null
    }
}
