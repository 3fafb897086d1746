package com.alvotec.router_link.router

/**
 * 组件的页面加载器: 注册 路由名 -> 页面类
 */
interface Loader {
    fun load(map: MutableMap<String, Class<*>>)
}
