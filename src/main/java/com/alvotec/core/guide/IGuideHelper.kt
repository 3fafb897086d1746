package com.alvotec.core.guide

import android.content.Context

interface IGuideHelper {

    /**
     * 显示引导页
     * @param clazz 依附的Activity或者Fragment对象
     * @param context 当前的上下文环境
     */
    fun showGuide(clazz: Class<*>, context: Context?)

    /**
     * 添加对应的指引项
     * @param clazz 依附的Activity或者Fragment对象
     * @param item
     */
    fun injectGuideItem(clazz: Class<*>, item: GuideItem)

    /**
     * 添加对应的指引项
     * @param clazz 依附的Activity或者Fragment对象
     * @param items
     */
    fun injectGuideItems(clazz: Class<*>, items: List<GuideItem>)
}
