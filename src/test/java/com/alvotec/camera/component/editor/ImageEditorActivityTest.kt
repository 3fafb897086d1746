/*
 * Runs ImageEditorActivity on a solid green 300x100 PNG, rotates it once and confirms. It then
 * checks that the activity finishes with RESULT_OK and a cropped file of the turned size, about
 * 100x300, that is still green.
 */
package com.alvotec.camera.component.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import com.alvotec.camera.R
import com.alvotec.testing.TestApp
import com.alvotec.testing.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun rotatedPhotoIsCroppedToTheFrameAndWritten() {
        val source = tmp.newFile("photo.png")
        val bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.GREEN)
        source.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val intent = Intent(RuntimeEnvironment.getApplication(), ImageEditorActivity::class.java)
            .putExtra(ImageEditorActivity.EXTRA_PHOTO_URL, source.absolutePath)
        val controller = Robolectric.buildActivity(ImageEditorActivity::class.java, intent).setup()
        val activity = controller.get()
        val cropView = activity.findViewById<CropView>(R.id.view_crop)
        // The crop view loads asynchronously; a drawable being set marks the image as ready to
        // rotate.
        idleMainUntil { cropView.cropImageView.drawable != null }

        // the frame covers the whole (turned) image, so the crop is the image itself
        activity.findViewById<View>(R.id.ll_rotate).performClick()
        activity.findViewById<View>(R.id.iv_confirm).performClick()
        // Saving completes asynchronously, so the test waits until the activity is finishing.
        idleMainUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val path = shadowOf(activity).resultIntent.getStringExtra(ImageEditorActivity.EXTRA_CROP_IMAGE_URL)!!
        val cropped = File(path).inputStream().use { BitmapFactory.decodeStream(it) }
        // A one-pixel tolerance on each side allows for rounding in scale and crop; the message
        // shows the actual size.
        assertTrue("${cropped.width}x${cropped.height}", Math.abs(cropped.width - 100) <= 1 && Math.abs(cropped.height - 300) <= 1)
        // (50, 150) is the centre of a 100x300 result.
        val pixel = cropped.getPixel(50, 150)
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50 && Color.blue(pixel) < 50)
    }
}
