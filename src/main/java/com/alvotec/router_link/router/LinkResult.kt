package com.alvotec.router_link.router

/**
 * 解析链接的结果
 */
class LinkResult(
    val routerName: String,
    val requestCode: Int?,
    val intentFlag: Int?,
    val params: Map<String, String?>
) {
    /**
     * 要附带给页面的参数
     */
    val extras: Map<String, String?>
        get() = params
}
