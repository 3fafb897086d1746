package com.alvotec.core.config

import com.alvotec.core.base.DEFAULT_PAGE_SIZE

/**
 * 框架配置
 */
object Config {

    /**
     * 是否使用 assets 下的 json 模拟接口(仅调试包)
     */
    @Volatile
    var DEBUG_API = false
        private set

    /**
     * 列表每页条数
     */
    var PAGE_SIZE = DEFAULT_PAGE_SIZE

    @Volatile
    var isDebug = false
        private set

    fun install(debug: Boolean) {
        isDebug = debug
    }
}
