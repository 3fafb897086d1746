/*
 * Receives the shown bitmap's width divided by height; 3000×4000 gives 0.75.
 */
package com.alvotec.camera.component.editor.callback

/**
 * 图片宽高比改变(加载完成、旋转后), 裁剪框随之调整
 */
interface CropBoundsChangeListener {
    fun onCropAspectRatioChanged(cropRatio: Float)
}
