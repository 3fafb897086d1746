/*
 * Holds MultiData items in ascending index order and binds them through layouts and holders chosen
 * by subclasses. addData and addDataList only change the list and return the insert position. The
 * caller then passes that position to notifyInsert or notifyListInsert so RecyclerView learns of
 * the change. A bind with payloads hands only the single item to the holder; otherwise the holder
 * gets the position and the whole list.
 */
package com.alvotec.core.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MultiTypeAdapter<Data : MultiData> : RecyclerView.Adapter<MultiTypeHolder<Data>>() {
    private val mDatas: MutableList<Data> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeHolder<Data> {
        val itemView = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return getHolder(itemView, viewType)
    }

    override fun onBindViewHolder(holder: MultiTypeHolder<Data>, position: Int) {
        holder.bind(position, mDatas)
    }

    override fun onBindViewHolder(holder: MultiTypeHolder<Data>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindWithPayloads(mDatas[position], payloads)
        }
    }

    override fun getItemCount() = mDatas.size

    override fun getItemViewType(position: Int) = getViewType(mDatas[position])

    /**
     * Only empties the list; no change notification is sent here.
     */
    fun clearAll() {
        mDatas.clear()
    }

    /**
     * 插入单个数据
     * @data  待插入的单个数据
     * @return 插入的位置
     */
    fun addData(data: Data): Int {
        // The result is the position after the last item whose index is not greater than
        // data.index, so equal indices keep arrival order; for indices 1,3,3,5 a new 3 goes to
        // position 3.
        var index = 0
        for (d in mDatas) {
            if (d.index > data.index) {
                break
            }
            index++
        }
        mDatas.add(index, data)
        return index
    }

    /**
     * 插入同类型的多个数据
     * @dataList  待插入的多个数据
     * @return 插入的位置
     */
    fun addDataList(dataList: List<Data>): Int {
        var index = 0
        if (dataList.isNotEmpty()) {
            // Only the first element's index picks the spot, and the rest follow it in their given
            // order; an empty list inserts nothing and returns 0.
            val data = dataList[0]
            for (d in mDatas) {
                if (d.index > data.index) {
                    break
                }
                index++
            }
            mDatas.addAll(index, dataList)
        }

        return index
    }

    /**
     * 通知插入
     * @insertIndex 插入位置
     */
    fun notifyInsert(insertIndex: Int) {
        if (insertIndex in 0 until mDatas.size) {
            notifyItemInserted(insertIndex)
        }
    }

    /**
     * 通知插入
     * @startIndex 开始插入位置
     * @itemCount 插入数量
     */
    fun notifyListInsert(startIndex: Int, itemCount: Int) {
        // Notifies only if the last inserted position, startIndex + itemCount - 1, lies inside the
        // current list.
        if (startIndex >= 0 && startIndex + itemCount - 1 < mDatas.size) {
            notifyItemRangeInserted(startIndex, itemCount)
        }
    }

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun getViewType(data: Data): Int

    abstract fun getHolder(view: View, viewType: Int): MultiTypeHolder<Data>
}
