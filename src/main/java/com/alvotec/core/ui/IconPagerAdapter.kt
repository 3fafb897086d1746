package com.alvotec.core.ui

/**
 * 带图标与文字颜色的 ViewPager 适配器
 */
interface IconPagerAdapter {
    fun getIconResId(index: Int): Int

    fun getTextColor(index: Int): Int
}
