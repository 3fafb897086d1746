/*
 * Base RecyclerView adapter for single-choice lists. Each row shows a label supplied by the
 * subclass and one of two background resources, picked by its AdapterData flag. One shared click
 * listener reads the row's data from the view tag, clears the previous choice, marks the tapped
 * entry and then calls onItemClick. reSetDatasAndNotify replaces the whole list and redraws every
 * row.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.core.R

abstract class SingleAdapter<T>(
    var mDatas: List<AdapterData<T>>,
    val mChoosedResId: Int,
    val mUnchoosedResId: Int,
    val mTextColor: Int) : RecyclerView.Adapter<Holder>() {

    private val mItemClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val data: AdapterData<T>? = (v?.tag as? AdapterData<T>)
            data?.let {
                // 1.将原来选中去掉
                val lastPosition: Int = mDatas.indexOfFirst { it.isChoose }
                if (lastPosition != -1) {
                    mDatas[lastPosition].isChoose = false
                    notifyItemChanged(lastPosition)
                }

                // 2.当前item选中
                it.isChoose = true
                notifyItemChanged(mDatas.indexOf(data))

                // 3.回调点击
                onItemClick(it.data)
            }

        }

    }

    abstract fun getLabelFromData(data: T): String
    abstract fun onItemClick(data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_city_picker, parent, false)
        return Holder(view, mTextColor)
    }

    override fun getItemCount(): Int = mDatas.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data: AdapterData<T> = mDatas[position]

        holder.itemView.tag = data
        holder.itemView.setOnClickListener(mItemClickListener)

        holder.label.text = getLabelFromData(data.data)
        holder.label.setBackgroundResource(if (data.isChoose) mChoosedResId else mUnchoosedResId)
    }

    fun reSetDatasAndNotify(datas: List<AdapterData<T>>) {
        this.mDatas = datas
        notifyDataSetChanged()
    }

}
