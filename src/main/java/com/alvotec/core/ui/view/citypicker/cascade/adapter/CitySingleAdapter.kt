/*
 * Lists city entries in the cascade picker, uses each city's name as the row label, and forwards
 * taps to a replaceable callback. When isAddUnknownForCity is set, each bind recolours the label:
 * the entry whose name equals the literal below shows red, and all others show black.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import com.alvotec.core.R
import com.alvotec.core.extension.toColor
import com.alvotec.core.ui.view.citypicker.bean.CityBean

class CitySingleAdapter(datas: List<AdapterData<CityBean>>,
                        mTextSelectResId: Int,
                        mTextIconResId: Int,
                        mTextColorResId: Int,
                        private val isAddUnknownForCity: Boolean,
                        onItemClick: ((data: CityBean) -> Unit)? = null) : SingleAdapter<CityBean>(datas,
    mTextSelectResId,
    mTextIconResId,
    mTextColorResId) {

    /**
     * Starts as the constructor callback, and setClickListener replaces it. While it is null, a
     * tap still moves the selection but notifies no one.
     */
    private var mClickListener = onItemClick

    override fun getLabelFromData(data: CityBean): String = (data.getName())

    override fun onItemClick(data: CityBean) {
        mClickListener?.invoke(data)
    }

    fun setClickListener(listener: (data: CityBean) -> Unit) {
        mClickListener = listener
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (isAddUnknownForCity) {
            mDatas[position].data?.let {
                if (it.getName() == "未知") {
                    holder.label.setTextColor(R.color.red.toColor)
                } else {
                    holder.label.setTextColor(R.color.black.toColor)
                }
            }
        }
    }

}
