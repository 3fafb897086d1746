/*
 * Lists district entries in the cascade picker. The base SingleAdapter does the binding and keeps
 * a single selection, while this class supplies each district's name as its label and forwards the
 * tapped district to a callback.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

import com.alvotec.core.ui.view.citypicker.bean.DistrictBean

class DistrictSingleAdapter(datas: List<AdapterData<DistrictBean>>,
                            mTextSelectResId: Int,
                            mTextIconResId: Int,
                            mTextColorResId: Int,
                            onItemClick: ((data: DistrictBean) -> Unit)? = null) : SingleAdapter<DistrictBean>(datas,
                                                                                                                              mTextSelectResId,
                                                                                                                              mTextIconResId,
                                                                                                                              mTextColorResId) {

    /**
     * Set from the constructor or later through setClickListener. While it is null, a tap still
     * moves the highlight but notifies no one.
     */
    private var mClickListener = onItemClick

    override fun getLabelFromData(data: DistrictBean): String = (data.getName())

    override fun onItemClick(data: DistrictBean) {
        mClickListener?.invoke(data)
    }

    fun setClickListener(listener: (data: DistrictBean) -> Unit) {
        mClickListener = listener
    }

}
