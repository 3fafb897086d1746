package com.alvotec.core.ui.view.citypicker.cascade.adapter

import com.alvotec.core.ui.view.citypicker.bean.DistrictBean

class DistrictSingleAdapter(datas: List<AdapterData<DistrictBean>>,
                            choosedColor: Int,
                            unchoosedColor: Int,
                            textColor: Int,
                            private var mClickListener: ((data: DistrictBean) -> Unit)? = null) : SingleAdapter<DistrictBean>(datas,
                                                                                                                              choosedColor,
                                                                                                                              unchoosedColor,
                                                                                                                              textColor) {

    override fun getLabelFromData(data: DistrictBean): String = (data.getName())

    override fun onItemClick(data: DistrictBean) {
        mClickListener?.invoke(data)
    }

    fun setClickListener(listener: (data: DistrictBean) -> Unit) {
        mClickListener = listener
    }

}
