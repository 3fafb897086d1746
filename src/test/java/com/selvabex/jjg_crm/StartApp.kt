/*
 * Starts the app as a device would and saves a picture of its first screen. The TestBackend rule
 * points the app at the local server. The launcher intent from the package manager names the start
 * activity, which Robolectric creates, shows and idles. The decor view is drawn into a bitmap with
 * native graphics and written as a PNG to the path in the "screen" system property, or to a
 * default under target.
 */
package com.selvabex.jjg_crm

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test suite): starts the replacement server, starts the
 * app from its Application and the manifest's launcher, and saves a PNG of the first screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val backend = TestBackend.Rule()

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val cls = Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(cls, Intent(launcher)).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root: View = activity.window.decorView
        // At least one pixel each way, because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screen", "target/first-screen.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("server: ${TestBackend.server.baseUrl}")
        println("first screen (${cls.simpleName}): ${file.path}")
    }
}
