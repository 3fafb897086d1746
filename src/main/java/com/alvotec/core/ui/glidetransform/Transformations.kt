package com.alvotec.core.ui.glidetransform

/**
 * 与 glide-transformations 参数一致的变换
 */
typealias BlurTransformation = jp.wasabeef.glide.transformations.BlurTransformation

typealias ColorFilterTransformation = jp.wasabeef.glide.transformations.ColorFilterTransformation
