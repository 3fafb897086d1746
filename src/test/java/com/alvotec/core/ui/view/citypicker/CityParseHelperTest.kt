/*
 * Parses the real city asset. The tests check the nested province, city and district structure,
 * and they check that cityBeanArrayList mirrors each province's cities index by index, both with
 * and without the unknown entry.
 */
package com.alvotec.core.ui.view.citypicker

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.alvotec.core.ui.view.citypicker.utils.CityParseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityParseHelperTest {

    @Test
    fun cityDataParsesIntoProvincesCitiesAndDistricts() {
        val helper = CityParseHelper(false).apply { initData(RuntimeEnvironment.getApplication()) }
        val provinces = helper.provinceBeanArrayList
        assertTrue(provinces.size > 1)
        assertEquals(provinces.size, helper.cityBeanArrayList.size)
        val zhejiang = provinces.first { it.name == "浙江省" }
        assertEquals(listOf("杭州市", "宁波市"), zhejiang.cityList.map { it.name })
        assertEquals(listOf("上城区", "西湖区"), zhejiang.cityList[0].cityList.map { it.name })
        // The copy in cityBeanArrayList is matched by name against the province's own list at the
        // same index.
        assertEquals(zhejiang.cityList.map { it.name }, helper.cityBeanArrayList[provinces.indexOf(zhejiang)].map { it.name })
    }

    @Test
    fun unknownCityIsAddedToEachProvincesCities() {
        val helper = CityParseHelper(true).apply { initData(RuntimeEnvironment.getApplication()) }
        helper.provinceBeanArrayList.forEachIndexed { i, province ->
            assertEquals(CityParseHelper.UNKNOWN_CITY, province.cityList.last().name)
            // List equality compares contents, so this holds for the separate copy as long as both
            // lists received the unknown entry.
            assertEquals(province.cityList, helper.cityBeanArrayList[i])
        }
    }
}
