package com.alvotec.core.ui

/**
 * 带图标的 ViewPager 适配器（供指示器取每页的图标和文字颜色）
 */
interface IconPagerAdapter {
    /** 第 [index] 页的图标资源 id，0 为无图标 */
    fun getIconResId(index: Int): Int

    /** 第 [index] 页的文字颜色，0 为默认颜色 */
    fun getTextColor(index: Int): Int
}
