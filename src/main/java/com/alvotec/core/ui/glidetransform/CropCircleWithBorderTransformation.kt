package com.alvotec.core.ui.glidetransform

/**
 * 带边框的圆形裁剪, [borderWidth] 为边框宽度(px)
 */
class CropCircleWithBorderTransformation(borderColor: Int, borderWidth: Float) :
    jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation(borderWidth.toInt(), borderColor)
