/*
 * Lists province entries for the cascade picker and hands each province's name to the base adapter
 * as its label. The chosen province goes to a callback after the base class has moved the
 * selection.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean

class ProvinceSingleAdapter(mDatas: List<AdapterData<ProvinceBean>>,
                            mTextSelectResId: Int,
                            mTextIconResId: Int,
                            mTextColorResId: Int,
                            onItemClick: ((data: ProvinceBean) -> Unit)? = null) : SingleAdapter<ProvinceBean>(mDatas,
                                                                                                                               mTextSelectResId,
                                                                                                                               mTextIconResId,
                                                                                                                               mTextColorResId) {

    /**
     * Holds the constructor callback until setClickListener swaps it. A null value means a tap
     * highlights the row but triggers nothing further.
     */
    private var mClickListener = onItemClick

    override fun getLabelFromData(data: ProvinceBean): String = (data.getName())

    override fun onItemClick(data: ProvinceBean) {
        mClickListener?.invoke(data)
    }

    fun setClickListener(listener: (data: ProvinceBean) -> Unit) {
        mClickListener = listener
    }
}
