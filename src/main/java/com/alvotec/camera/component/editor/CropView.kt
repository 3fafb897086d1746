/*
 * A compound crop view that adds its own children after XML inflation. It links the image and the
 * overlay both ways: overlay rectangle edits become the image's crop rect, and image aspect-ratio
 * changes become the overlay's target ratio. This keeps the frame and the image in agreement
 * whichever side changes.
 */
package com.alvotec.camera.component.editor

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alvotec.camera.R
import com.alvotec.camera.component.editor.callback.CropBoundsChangeListener
import com.alvotec.camera.component.editor.callback.OverlayViewChangeListener
import com.alvotec.camera.component.editor.view.GestureCropImageView
import com.alvotec.camera.component.editor.view.OverlayView

class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looks the child up on every access without caching, so it is only usable after
     * onFinishInflate has added the layout.
     */
    val cropImageView: GestureCropImageView
        get() = findViewById(R.id.iv_crop)

    val overlayView: OverlayView
        get() = findViewById(R.id.view_overlay)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children are attached here rather than in the constructor, because onFinishInflate
        // is only called for instances inflated from XML.
        LayoutInflater.from(context).inflate(R.layout.camera_v_crop, this, true)

        // Overlay-to-image direction: dragging the crop frame pushes the new rectangle into the
        // image view.
        findViewById<OverlayView>(R.id.view_overlay).setOverlayViewChangeListener(object : OverlayViewChangeListener {
            override fun onCropRectUpdated(cropRect: RectF) {
                findViewById<GestureCropImageView>(R.id.iv_crop).setCropRect(cropRect)
            }
        })

        // Image-to-overlay direction: a new crop ratio reshapes the overlay frame.
        findViewById<GestureCropImageView>(R.id.iv_crop).setCropBoundsChangeListener(object : CropBoundsChangeListener {
            override fun onCropAspectRatioChanged(cropRatio: Float) {
                findViewById<OverlayView>(R.id.view_overlay)
                    .setTargetAspectRatio(cropRatio)
            }
        })
    }

}
