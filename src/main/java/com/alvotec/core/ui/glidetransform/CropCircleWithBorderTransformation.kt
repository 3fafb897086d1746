package com.alvotec.core.ui.glidetransform

import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * 带边框的圆形裁剪：jp.wasabeef 的 CropCircleWithBorderTransformation，参数为（边框颜色，边框宽度 px）
 */
class CropCircleWithBorderTransformation(@ColorInt borderColor: Int, borderWidth: Float) :
    jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation(borderWidth.roundToInt(), borderColor)
