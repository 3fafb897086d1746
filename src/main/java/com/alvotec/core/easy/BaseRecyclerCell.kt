/*
 * Base for one list entry: holds its data and last bound holder, and receives its adapter and
 * RecyclerView from the adapter as it is added, removed, or the list is attached or detached.
 */
package com.alvotec.core.easy

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表中的一个条目：持有数据，决定条目类型，创建并绑定自己的 ViewHolder
 */
abstract class BaseRecyclerCell(data: Any? = null) {

    /** 条目数据 */
    var mData: Any? = data

    /** 最近一次绑定的 ViewHolder */
    var mViewHolder: BaseRecyclerViewHolder? = null

    /** 所在的适配器，加入适配器时设置 */
    protected var mAdapter: BaseRecyclerAdapter? = null

    /** 适配器所挂载的 RecyclerView */
    protected var mRecyclerView: RecyclerView? = null

    /** 是否处于可见范围 */
    var shown = false

    /**
     * 条目类型，同类型的条目共用 ViewHolder
     */
    abstract fun getType(): Int

    /**
     * Called on whichever cell of this type comes first in the list, and the holder is then shared
     * by every cell of the type.
     */
    abstract fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder

    abstract fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder)

    /**
     * 条目显示到屏幕上时调用
     */
    open fun reloadResource() {
    }

    /**
     * 条目离开屏幕或列表销毁时调用
     */
    open fun releaseResource() {
    }

    /**
     * 由适配器在加入、移除或挂载到 RecyclerView 时调用
     */
    internal fun attach(adapter: BaseRecyclerAdapter?, recyclerView: RecyclerView?) {
        mAdapter = adapter
        mRecyclerView = recyclerView
    }

    protected fun createHolderByLayout(@LayoutRes layoutId: Int, parent: ViewGroup): BaseRecyclerViewHolder {
        // Inflated without adding to parent, since RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseRecyclerViewHolder(itemView)
    }
}
