package com.alvotec.core.ui

/**
 * 显示VH用于区分不同的VH标签类
 */
open class MultiTag(
        var type: Int? = null,
        var childType: Int? = null,
        var data: Any? = null
)
