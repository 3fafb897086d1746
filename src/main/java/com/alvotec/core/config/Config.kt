package com.alvotec.core.config

import com.alvotec.core.base.DEFAULT_PAGE_SIZE

/**
 * 框架配置
 */
object Config {

    /**
     * 调试包可用 assets 下与接口同名的 json 模拟接口返回(见 createOkBuilder)
     */
    @Volatile
    var DEBUG_API = false

    /**
     * 列表每页条数
     */
    var PAGE_SIZE = DEFAULT_PAGE_SIZE

    fun install(debug: Boolean) {
        DEBUG_API = debug
    }
}
