/*
 * Single callback that hands over the updated crop rectangle as a RectF.
 */
package com.alvotec.camera.component.editor.callback

import android.graphics.RectF

/**
 * 裁剪框(OverlayView)位置或大小改变
 */
interface OverlayViewChangeListener {
    fun onCropRectUpdated(cropRect: RectF)
}
