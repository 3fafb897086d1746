/*
 * Loads province and city data from a JSON asset with Gson and keeps it in two lists that share
 * indices. The optional unknown entry is appended to each province's own city list first, and that
 * list is then copied into cityBeanArrayList, so both lists end with the entry.
 */
package com.alvotec.core.ui.view.citypicker.utils

import android.content.Context
import com.alvotec.core.ui.view.citypicker.bean.CityBean
import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 读取 assets 中的省市区数据
 * [isAddUnknownForCity] 为 true 时，每个省的城市列表末尾加一项"未知"
 */
class CityParseHelper(private val isAddUnknownForCity: Boolean) {

    /** 省 */
    val provinceBeanArrayList = ArrayList<ProvinceBean>()

    /** 市，按省分组，与 [provinceBeanArrayList] 下标一一对应 */
    val cityBeanArrayList = ArrayList<ArrayList<CityBean>>()

    fun initData(context: Context) {
        // A non-empty province list means the data is already loaded, so repeated calls do not add
        // anything twice.
        if (provinceBeanArrayList.isNotEmpty()) return
        val json = context.assets.open(CITY_DATA_FILE).bufferedReader().use { it.readText() }
        val provinces: List<ProvinceBean> = Gson().fromJson(json, object : TypeToken<List<ProvinceBean>>() {}.type)
        for (province in provinces) {
            if (isAddUnknownForCity) {
                province.cityList.add(CityBean("", UNKNOWN_CITY))
            }
            cityBeanArrayList.add(ArrayList(province.cityList))
        }
        provinceBeanArrayList.addAll(provinces)
    }

    companion object {
        const val CITY_DATA_FILE = "china_city_data.json"
        const val UNKNOWN_CITY = "未知"
    }
}
