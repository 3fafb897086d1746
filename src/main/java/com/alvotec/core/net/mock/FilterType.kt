package com.alvotec.core.net.mock

/**
 * des 过滤器类型
 */
enum class FilterType {
    URL, HEADER, PARAMETER
}
