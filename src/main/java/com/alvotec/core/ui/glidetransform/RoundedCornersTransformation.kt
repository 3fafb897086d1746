package com.alvotec.core.ui.glidetransform

/**
 * 圆角变换, [cornerType] 指定圆角的位置
 */
class RoundedCornersTransformation(radius: Int, margin: Int, cornerType: CornerType = CornerType.ALL) :
    jp.wasabeef.glide.transformations.RoundedCornersTransformation(
        radius, margin, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.valueOf(cornerType.name)
    ) {

    enum class CornerType {
        ALL, TOP
    }
}
