package com.alvotec.camera.component.editor.callback

/**
 * 裁剪结果: 写好的文件路径, 失败时为 null
 */
interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: String?)
}
