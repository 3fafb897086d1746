/*
 * Single-choice list adapter that shows each row through getShowText and highlights the row at
 * mSelectIndex. On bind, each row is tagged with its position. A shared click listener reads that
 * tag, moves the selection, passes the chosen item to dataCallback and redraws the list.
 * attachDatas replaces the data and resets the selection to the first row, and selectData moves
 * the selection from code. getSelectData reads the current row, so it needs a non-empty list.
 */
package com.selvabex.jjg_crm.view.performance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.jjg_crm.R
import com.alvotec.core.extension.toColor

/**
 * 单选列表适配器
 * T 列表的数据行
 * dataCallback 某条数据被选中时的callback
 * canChoose 是否可以让用户选择
 */
abstract class OORAdapter<T>(private val canChoose: Boolean = true, private val dataCallback: ((oorAdapter: OORAdapter<T>, t: T) -> Unit)? = null) : RecyclerView.Adapter<OORHolder>() {

    private val mDataList = mutableListOf<T>()
    /**
     * Starts at 0, so the first row counts as selected with no click; on an empty list
     * getSelectData throws.
     */
    private var mSelectIndex = 0
    private val mClickListener = View.OnClickListener {
        val index = it.tag as? Int ?: return@OnClickListener
        // Tapping the row that is already selected fires no callback and no redraw.
        if (index == mSelectIndex) {
            return@OnClickListener
        }
        val itemCount = mDataList.size
        if (index !in 0 until itemCount) {
            return@OnClickListener
        }
        mSelectIndex = index
        dataCallback?.invoke(this, mDataList[index])
        // A full rebind restyles both the previously selected row and the newly selected one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OORHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_oor, parent, false)
        return OORHolder(view)
    }

    override fun onBindViewHolder(holder: OORHolder, position: Int) {
        val data = mDataList[position]
        if (position == mSelectIndex) {
            holder.tvContent.also {
                it.setTextColor(R.color.white.toColor)
                it.setBackgroundResource(R.drawable.corner_4_blue_1_bg)
            }
            holder.ivCheck.visibility = View.VISIBLE
        } else {
            holder.tvContent.also {
                it.setTextColor(R.color.blue_1.toColor)
                it.setBackgroundResource(R.drawable.corner_4_white_border_blue_1_bg)
            }
            holder.ivCheck.visibility = View.INVISIBLE
        }
        holder.tvContent.text = getShowText(data)
        // With canChoose false, rows get no tag or listener, so taps do nothing.
        if (canChoose) {
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(mClickListener)
        }
    }

    abstract fun getShowText(data: T): String

    override fun getItemCount(): Int = mDataList.size

    fun getSelectData(): T = mDataList[mSelectIndex]

    fun attachDatas(datas: List<T>?) {
        // Null or empty input is ignored, keeping the old rows and selection.
        if (datas.isNullOrEmpty()) {
            return
        }
        mSelectIndex = 0
        this.mDataList.clear()
        this.mDataList.addAll(datas)
        if (canChoose) {
            // The callback reports the first item on every non-empty attach, before any tap.
            dataCallback?.invoke(this, mDataList[0])
        }
        notifyDataSetChanged()
    }

    val datas: List<T> get() = mDataList

    /**
     * Out-of-range indexes are ignored; unlike a tap, reselecting the current index still fires
     * the callback and a redraw.
     */
    fun selectData(index: Int) {
        val itemCount = mDataList.size
        if (index !in 0 until itemCount) {
            return
        }
        mSelectIndex = index
        if (canChoose) {
            dataCallback?.invoke(this, mDataList[index])
        }
        notifyDataSetChanged()
    }

}
