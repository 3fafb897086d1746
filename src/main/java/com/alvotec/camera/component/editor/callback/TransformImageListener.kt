/*
 * Reports rotation angle, fit scale, and whether image loading succeeded or failed.
 */
package com.alvotec.camera.component.editor.callback

/**
 * 待裁剪图片的加载与变换
 */
interface TransformImageListener {
    fun onRotate(currentAngle: Float)
    fun onScale(currentScale: Float)
    fun onLoadComplete()
    fun onLoadFailure(e: Throwable)
}
