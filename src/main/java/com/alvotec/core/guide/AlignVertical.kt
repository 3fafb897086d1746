package com.alvotec.core.guide

/**
 * 垂直对齐方向
 *
 */
enum class AlignVertical {
    /**
     * 设置当前的坐标位在View的顶部
     */
    TOP,

    /**
     * 设置当前的坐标位在View的底部
     */
    BOTTOM
}
