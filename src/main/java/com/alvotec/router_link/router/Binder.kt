package com.alvotec.router_link.router

/**
 * 组件的参数绑定器: 打开页面时把 intent/arguments 中的参数赋给页面字段
 */
interface Binder {
    /**
     * 以组件名注册自身
     */
    fun load(map: MutableMap<String, Binder>)

    fun bind(page: Any)
}
