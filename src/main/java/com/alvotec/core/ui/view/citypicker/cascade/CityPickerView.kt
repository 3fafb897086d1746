/*
 * Shows a province, city and district picker made of up to three RecyclerViews, with the layout
 * chosen by the view_type attribute. The constructor reads the styling attributes, loads region
 * data through CityParseHelper, inflates the layout and then runs one init routine for the chosen
 * Type. In the cascading modes, a click in one column replaces the data of the column to its
 * right, and the current choices are kept in mProvinceBean and mCityBean. Each mode invokes only
 * the callback that matches its Type. A callback can be set at any time after construction,
 * because it is read on each click.
 */
package com.alvotec.core.ui.view.citypicker.cascade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.R
import com.alvotec.core.extension.getToColor
import com.alvotec.core.ui.view.citypicker.bean.CityBean
import com.alvotec.core.ui.view.citypicker.bean.DistrictBean
import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean
import com.alvotec.core.ui.view.citypicker.cascade.adapter.AdapterData
import com.alvotec.core.ui.view.citypicker.cascade.adapter.CitySingleAdapter
import com.alvotec.core.ui.view.citypicker.cascade.adapter.DistrictSingleAdapter
import com.alvotec.core.ui.view.citypicker.cascade.adapter.ProvinceSingleAdapter
import com.alvotec.core.ui.view.citypicker.utils.CityParseHelper

/**
 * 省市多级联动View
 */
class CityPickerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passed both to CityParseHelper and to every CitySingleAdapter, so the parsed data and the
     * city lists share one setting.
     */
    private val isAddUnknownForCity: Boolean
    private val mViewType: Type

    //Bg
    private val mPBgResId: Int
    private val mCBgResId: Int
    private val mDBgResId: Int

    //ItemIconSelect
    private val mPTextSelectResId: Int
    private val mCTextSelectId: Int
    private val mDTextSelectId: Int

    //ItemIcon
    private val mPTextResId: Int
    private val mCTextResId: Int
    private val mDTextResId: Int

    //TextColor
    private val mPTextColor: Int
    private val mCTextColor: Int
    private val mDTextColor: Int

    //Callback
    private var mCallbackForP: ((provinceBean: ProvinceBean) -> Unit)? = null
    private var mCallbackForC: ((cityBean: CityBean) -> Unit)? = null
    private var mCallbackForPC: ((provinceBean: ProvinceBean?, cityBean: CityBean) -> Unit)? = null
    private var mCallbackForPCD: ((provinceBean: ProvinceBean?, cityBean: CityBean?, districtBean: DistrictBean) -> Unit)? =
        null

    /**
     * Holds the current province and city for the cascading modes; the PC and PCD callbacks return
     * without firing while the value they need is still null.
     */
    private var mProvinceBean: ProvinceBean? = null
    private var mCityBean: CityBean? = null

    private val mCityParseHelper: CityParseHelper
    private val mRvProvince: RecyclerView
    private val mRvCity: RecyclerView
    private val mRvDistrict: RecyclerView

    init {
        // Reads the CityPickerView styleable attributes; the values must all be read before the
        // recycle() call below.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.CityPickerView)

        isAddUnknownForCity = array.getBoolean(R.styleable.CityPickerView_add_unknown_for_city, false)

        // The attribute is used as an ordinal into Type, so 0 (also the default) gives P and 3
        // gives PCD; any value outside 0..3 throws on the array index.
        mViewType = Type.values()[array.getInt(R.styleable.CityPickerView_view_type, 0)]

        // Background defaults are color resource IDs rather than color ints, because they are
        // applied later with setBackgroundResource.
        mPBgResId = array.getResourceId(R.styleable.CityPickerView_province_bg_res, COLOR_P_DEFAULT)
        mCBgResId = array.getResourceId(R.styleable.CityPickerView_city_bg_res, COLOR_C_DEFAULT)
        mDBgResId = array.getResourceId(R.styleable.CityPickerView_district_bg_res, COLOR_D_DEFAULT)

        mPTextSelectResId = array.getResourceId(R.styleable.CityPickerView_province_item_bg_select_res, ITEM_SELECT_DEFAULT)
        mCTextSelectId = array.getResourceId(R.styleable.CityPickerView_city_item_bg_select_res, ITEM_SELECT_DEFAULT)
        mDTextSelectId = array.getResourceId(R.styleable.CityPickerView_district_item_bg_select_res, ITEM_SELECT_DEFAULT)

        mPTextResId = array.getResourceId(R.styleable.CityPickerView_province_item_bg_res, COLOR_P_DEFAULT)
        mCTextResId = array.getResourceId(R.styleable.CityPickerView_city_item_bg_res, COLOR_C_DEFAULT)
        mDTextResId = array.getResourceId(R.styleable.CityPickerView_district_item_bg_res, COLOR_D_DEFAULT)

        // Text colors are resolved color ints, unlike the resource IDs above, and are passed to
        // the adapters as mTextColorResId.
        mPTextColor = array.getColor(R.styleable.CityPickerView_province_text_color, COLOR_TEXT_DEFAULT)
        mCTextColor = array.getColor(R.styleable.CityPickerView_city_text_color, COLOR_TEXT_DEFAULT)
        mDTextColor = array.getColor(R.styleable.CityPickerView_district_text_color, COLOR_TEXT_DEFAULT)

        array.recycle()

        //load city data
        mCityParseHelper = CityParseHelper(isAddUnknownForCity).apply { initData(context) }

        //init layout
        LayoutInflater.from(context).inflate(R.layout.v_city_picker, this)
        mRvProvince = findViewById(R.id.rv_province)
        mRvCity = findViewById(R.id.rv_city)
        mRvDistrict = findViewById(R.id.rv_district)
        // The property initializers must run before this point, because the init routines read the
        // resource IDs, the parse helper and the three RecyclerView fields.
        when (mViewType) {
            Type.P -> initP()
            Type.C -> initC()
            Type.PC -> initPC()
            Type.PCD -> initPCD()
        }
    }

    /**
     * init view pcd
     */
    private fun initPCD() {
        // Three-column cascade. The district list starts with the districts of the first city of
        // the first province, so data must have at least one province with at least one city, or
        // the [0] index throws.
        mRvCity.setBackgroundResource(mCBgResId)
        mRvProvince.setBackgroundResource(mPBgResId)
        mRvDistrict.setBackgroundResource(mDBgResId)
        //init first data and click adapter
        //// load district recyclerview
        mRvDistrict.adapter = DistrictSingleAdapter(
            datas = mCityParseHelper.provinceBeanArrayList[0].cityList.get(0).cityList.map { AdapterData(it) },
            mTextSelectResId = mDTextSelectId,
            mTextIconResId = mDTextResId,
            mTextColorResId = mDTextColor,
            onItemClick = { districtBean: DistrictBean ->
                mCallbackForPCD?.invoke(mProvinceBean ?: return@DistrictSingleAdapter, mCityBean ?: return@DistrictSingleAdapter, districtBean)
            },
        )
        // Districts start empty of any selection flag; clicking one reports the stored province
        // and city together with the district.
        mRvDistrict.layoutManager = LinearLayoutManager(mRvDistrict.context)
        //// load city recyclerview
        mRvCity.adapter = CitySingleAdapter(
            datas = mCityParseHelper.provinceBeanArrayList[0].cityList.mapIndexed { index, cityBean ->
                if (index == 0) mCityBean = cityBean
                // As a side effect of mapping, the first city is stored as mCityBean, which lets a
                // district click work before any city is tapped.
                AdapterData(cityBean, index == 0)
            },
            mTextSelectResId = mCTextSelectId,
            mTextIconResId = mCTextResId,
            mTextColorResId = mCTextColor,
            isAddUnknownForCity = isAddUnknownForCity,
            onItemClick = { cityBean: CityBean ->
                mCityBean = cityBean
                (mRvDistrict.adapter as? DistrictSingleAdapter)?.reSetDatasAndNotify(cityBean.cityList.map { AdapterData(it) })
            },
        )
        // A city click stores that city and swaps the district adapter's data for the city's
        // districts, given as cityBean.cityList.
        mRvCity.layoutManager = LinearLayoutManager(mRvCity.context)
        //// load province recyclerview
        mRvProvince.adapter = ProvinceSingleAdapter(
            mDatas = mCityParseHelper.provinceBeanArrayList.mapIndexed { index, provinceBean ->
                if (index == 0) mProvinceBean = provinceBean
                // The first province is stored and flagged the same way, so all three columns
                // start on the first entry.
                AdapterData(provinceBean, index == 0)
            },
            mTextSelectResId = mPTextSelectResId,
            mTextIconResId = mPTextResId,
            mTextColorResId = mPTextColor,
            onItemClick = { provinceBean: ProvinceBean ->
                mProvinceBean = provinceBean
                (mRvDistrict.adapter as? DistrictSingleAdapter)?.reSetDatasAndNotify(listOf())
                (mRvCity.adapter as? CitySingleAdapter)?.reSetDatasAndNotify(provinceBean.cityList.map { AdapterData(it) })
            },
        )
        // A province click empties the district column and reloads the city column with that
        // province's cities.
        mRvProvince.layoutManager = LinearLayoutManager(mRvProvince.context)
    }

    /**
     * init view pc
     */
    private fun initPC() {
        // Two-column mode with province and city; the district list is hidden.
        mRvDistrict.visibility = GONE
        mRvCity.setBackgroundResource(mCBgResId)
        mRvProvince.setBackgroundResource(mPBgResId)
        (mRvCity.layoutParams as? LinearLayout.LayoutParams)?.weight = 2F

        //init first data and click adapter
        //// load city recyclerview
        mRvCity.adapter = CitySingleAdapter(
            datas = mCityParseHelper.provinceBeanArrayList.get(0).cityList.map { AdapterData(it) },
            mTextSelectResId = mCTextSelectId,
            mTextIconResId = mCTextResId,
            mTextColorResId = mCTextColor,
            isAddUnknownForCity = isAddUnknownForCity,
            onItemClick = { cityBean: CityBean ->
                mCallbackForPC?.invoke(mProvinceBean ?: return@CitySingleAdapter, cityBean)
            },
        )
        // Cities are shown in a two-column grid; a city click fires mCallbackForPC only after a
        // province has been stored, which happens for index 0 during the mapping below.
        mRvCity.layoutManager = GridLayoutManager(mRvCity.context, 2)
        //// load province recyclerview
        mRvProvince.adapter = ProvinceSingleAdapter(
            mDatas = mCityParseHelper.provinceBeanArrayList.mapIndexed { index, provinceBean ->
                if (index == 0) mProvinceBean = provinceBean
                // Only index 0 gets the true flag and is stored as mProvinceBean.
                AdapterData(provinceBean, index == 0)
            },
            mTextSelectResId = mPTextSelectResId,
            mTextIconResId = mPTextResId,
            mTextColorResId = mPTextColor,
            onItemClick = { provinceBean: ProvinceBean ->
                mProvinceBean = provinceBean
                (mRvCity.adapter as? CitySingleAdapter)?.reSetDatasAndNotify(provinceBean.cityList.map { AdapterData(it) })
            },
        )
        // A province click stores the province and replaces the city grid's data with its cities.
        mRvProvince.layoutManager = LinearLayoutManager(mRvProvince.context)
    }

    /**
     * init view p
     */
    private fun initP() {
        // Province-only mode: the other two lists are hidden and no selection state is stored.
        mRvCity.visibility = GONE
        mRvDistrict.visibility = GONE
        mRvProvince.setBackgroundResource(mPBgResId)
        // Each province becomes an AdapterData with no index-0 flag, and a click goes straight to
        // mCallbackForP.
        mRvProvince.adapter = ProvinceSingleAdapter(
            mDatas = mCityParseHelper.provinceBeanArrayList.map { AdapterData(it) },
            mTextSelectResId = mPTextSelectResId,
            mTextIconResId = mPTextResId,
            mTextColorResId = mPTextColor,
            onItemClick = { provinceBean: ProvinceBean ->
                mCallbackForP?.invoke(provinceBean)
            },
        )
        // Provinces are laid out in a three-column grid.
        mRvProvince.layoutManager = GridLayoutManager(mRvProvince.context, 3)
    }

    /**
     * init view c
     */
    private fun initC() {
        // City-only mode: the province and district lists are hidden.
        mRvProvince.visibility = GONE
        mRvDistrict.visibility = GONE
        mRvCity.setBackgroundResource(mCBgResId)
        // cityBeanArrayList is a list of lists, and flatten joins them in order into one grid of
        // every city; a click goes straight to mCallbackForC.
        mRvCity.adapter = CitySingleAdapter(
            datas = mCityParseHelper.cityBeanArrayList.flatten().map { AdapterData(it) },
            mTextSelectResId = mCTextSelectId,
            mTextIconResId = mCTextResId,
            mTextColorResId = mCTextColor,
            isAddUnknownForCity = isAddUnknownForCity,
            onItemClick = { cityBean: CityBean ->
                mCallbackForC?.invoke(cityBean)
            },
        )
        // Cities are laid out in a three-column grid.
        mRvCity.layoutManager = GridLayoutManager(mRvCity.context, 3)
    }

    /**
     * callback for p
     */
    fun setCallbackForP(callback: (provinceBean: ProvinceBean) -> Unit) {
        // Used only when view_type selects P; a later call replaces the earlier callback.
        mCallbackForP = callback
    }

    /**
     * callback for c
     */
    fun setCallbackForC(callback: (cityBean: CityBean) -> Unit) {
        // Used only when view_type selects C.
        mCallbackForC = callback
    }

    /**
     * callback for pc
     */
    fun setCallbackForPC(callback: (provinceBean: ProvinceBean?, cityBean: CityBean) -> Unit) {
        // Used only in PC mode; the province is never null when invoked, because the adapter
        // returns early instead.
        mCallbackForPC = callback
    }

    /**
     * callback for pcd
     */
    fun setCallbackForPCD(callback: (provinceBean: ProvinceBean?, cityBean: CityBean?, districtBean: DistrictBean) -> Unit) {
        // Used only in PCD mode; both province and city are checked as non-null before the call.
        mCallbackForPCD = callback
    }

    /**
     * Declaration order must match the integer values of the view_type attribute, because the
     * constructor indexes Type.values() by that integer.
     */
    enum class Type {
        P, C, PC, PCD
    }

    /**
     * Defaults used when the attributes are not set.
     */
    companion object {
        private val COLOR_P_DEFAULT = R.color.color_p_default
        private val COLOR_C_DEFAULT = R.color.color_c_default
        private val COLOR_D_DEFAULT = R.color.color_d_default

        /**
         * Unlike the other defaults, this is a resolved color, computed once when the companion
         * object is first initialized.
         */
        private val COLOR_TEXT_DEFAULT = getToColor(R.color.color_text_default)
        private val ITEM_SELECT_DEFAULT = R.color.color_text_bg_default
    }

}
