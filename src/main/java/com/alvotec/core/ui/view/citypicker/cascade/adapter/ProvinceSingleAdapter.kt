package com.alvotec.core.ui.view.citypicker.cascade.adapter

import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean

class ProvinceSingleAdapter(datas: List<AdapterData<ProvinceBean>>,
                            choosedColor: Int,
                            unchoosedColor: Int,
                            textColor: Int,
                            private var mClickListener: ((data: ProvinceBean) -> Unit)? = null) : SingleAdapter<ProvinceBean>(datas,
                                                                                                                               choosedColor,
                                                                                                                               unchoosedColor,
                                                                                                                               textColor) {

    override fun getLabelFromData(data: ProvinceBean): String = (data.getName())

    override fun onItemClick(data: ProvinceBean) {
        mClickListener?.invoke(data)
    }

    fun setClickListener(listener: (data: ProvinceBean) -> Unit) {
        mClickListener = listener
    }
}
