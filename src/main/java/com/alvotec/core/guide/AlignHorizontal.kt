package com.alvotec.core.guide

/**
 * 水平对齐方向
 *
 */
enum class AlignHorizontal {
    /**
     * 设置当前的坐标位在View的左侧
     */
    LEFT,

    /**
     * 设置当前的坐标位在View的右侧
     */
    RiGHT
}
