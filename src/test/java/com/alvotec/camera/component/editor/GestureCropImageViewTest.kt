/*
 * Robolectric tests with native graphics for GestureCropImageView. A two-colour source image is
 * written to a temp file and loaded into a 400x400 view. The crop frame, rotation and missing-file
 * handling are then checked by decoding the written output. Callbacks arrive asynchronously, so
 * each step idles the main looper until a listener or callback has fired.
 */
package com.alvotec.camera.component.editor

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.alvotec.camera.component.editor.callback.BitmapCropCallback
import com.alvotec.camera.component.editor.callback.CropBoundsChangeListener
import com.alvotec.camera.component.editor.callback.TransformImageListener
import com.alvotec.camera.component.editor.view.GestureCropImageView
import com.alvotec.testing.idleMainUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GestureCropImageViewTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * SupervisorJob keeps one failed child from cancelling the others; every load and crop in the
     * class shares this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 200x100 image: left half red, right half blue, shown in a 400x400 view (scale 2, top at 100). */
    private fun loadedView(out: File): Pair<GestureCropImageView, MutableList<Float>> {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.RED)
        canvas.drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        val source = tmp.newFile("source.png")
        FileOutputStream(source).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val view = GestureCropImageView(RuntimeEnvironment.getApplication())
        // The exact 400x400 measure and layout give the view its size before the image arrives,
        // and the fit scale of 2 follows from that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        val ratios = mutableListOf<Float>()
        view.setCropBoundsChangeListener(object : CropBoundsChangeListener {
            override fun onCropAspectRatioChanged(cropRatio: Float) {
                ratios += cropRatio
            }
        })
        view.setImageUrl(scope, source.absolutePath, out.absolutePath)
        // The first aspect-ratio report marks the end of loading.
        idleMainUntil { ratios.isNotEmpty() }
        return view to ratios
    }

    private fun crop(view: GestureCropImageView): String? {
        // "pending" is a sentinel distinct from null, so a callback that reports null still ends
        // the wait.
        var result: String? = "pending"
        view.cropAndSaveImage(scope, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: String?) {
                result = resultUri
            }
        })
        idleMainUntil { result != "pending" }
        return result
    }

    @Test
    fun cropsTheImageUnderTheFrameIntoTheFile() {
        val out = File(tmp.root, "crop/out.jpg")
        val (view, ratios) = loadedView(out)
        // Only one report so far: the 200x100 image has ratio 200/100 = 2.
        assertEquals(listOf(2f), ratios)

        // frame over the right half of the shown image
        view.setCropRect(RectF(200f, 100f, 400f, 300f))
        // The shown image spans x 0–400 and y 100–300, so the frame covers image pixels x 100–200
        // and y 0–100, a 100x100 blue square.
        assertEquals(out.absolutePath, crop(view))

        val cropped = out.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(100, cropped.width)
        assertEquals(100, cropped.height)
        val pixel = cropped.getPixel(50, 50)
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50)
    }

    @Test
    fun rotatesBeforeCropping() {
        val out = File(tmp.root, "out.jpg")
        val (view, ratios) = loadedView(out)

        // turned clockwise the image is 100x200, red on top, shown at 200x400 from x=100
        view.postRotate(90f)
        // The rotation adds a second report, 100/200 = 0.5.
        assertEquals(listOf(2f, 0.5f), ratios)
        // Frame x 100–300 and y 0–200 maps onto rows 0–100 of the turned 100x200 image, its red
        // top half, again 100x100.
        view.setCropRect(RectF(100f, 0f, 300f, 200f))
        crop(view)

        val cropped = out.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(100, cropped.width)
        assertEquals(100, cropped.height)
        val pixel = cropped.getPixel(50, 50)
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 50)
    }

    @Test
    fun reportsAMissingFile() {
        // No measure or layout here, because the view only needs to attempt the load.
        val view = GestureCropImageView(RuntimeEnvironment.getApplication())
        var failure: Throwable? = null
        view.setTransformImageListener(object : TransformImageListener {
            override fun onRotate(currentAngle: Float) {}
            override fun onScale(currentScale: Float) {}
            override fun onLoadComplete() {}
            override fun onLoadFailure(e: Throwable) {
                failure = e
            }
        })
        view.setImageUrl(scope, File(tmp.root, "none.jpg").absolutePath, File(tmp.root, "out.jpg").absolutePath)
        // The test passes once onLoadFailure has delivered an error for the absent file.
        idleMainUntil { failure != null }
    }
}
