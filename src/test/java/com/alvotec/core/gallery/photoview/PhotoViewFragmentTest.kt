/*
 * Opens a PhotoViewFragment subclass inside a plain activity, on the second of three images, and
 * checks paging and closing. The counter shows the one-based position over the total. Saving is
 * hidden when mAllowSave is false. A single tap on the shown PhotoView finishes the activity.
 */
package com.alvotec.core.gallery.photoview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alvotec.core.R
import com.alvotec.core.ui.view.PhotoViewPager
import com.alvotec.testing.TestApp
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PhotoViewFragmentTest {

    /**
     * Overrides the starting index and the save flag, and fills mUrls in init, so the fragment has
     * its images before its view is created.
     */
    class ViewerFragment : PhotoViewFragment() {
        override var mIndex = 1
        override var mAllowSave = false

        init {
            mUrls = listOf(ImageInfoEntity(1, "/sd/a.jpg"), ImageInfoEntity(2, "/sd/b.jpg"), ImageInfoEntity(3, "/sd/c.jpg"))
        }
    }

    @Test
    fun pagesThroughThePhotosAndATapCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, and the idle that follows runs whatever its
        // view setup posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ViewerFragment()).commitNow()
        shadowOf(activity.mainLooper).idle()

        val pager = activity.findViewById<PhotoViewPager>(R.id.pg_photo_view)
        val count = activity.findViewById<TextView>(R.id.tv_image_count)
        assertEquals(1, pager.currentItem)
        // mIndex 1 is the second of three images, so the counter reads 2/3.
        assertEquals("2/3", count.text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_save).visibility)

        pager.currentItem = 2
        shadowOf(activity.mainLooper).idle()
        assertEquals("3/3", count.text)

        // a single tap on the photo closes the viewer
        val photoView = findPhotoView(pager)!!
        val now = SystemClock.uptimeMillis()
        // A down and an up 10 ms apart at the same point make a tap; idling for a second lets the
        // delayed single-tap callback fire.
        photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth-first search for the first PhotoView among the pager's pages.
     */
    private fun findPhotoView(view: View): PhotoView? = when (view) {
        is PhotoView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPhotoView(view.getChildAt(it)) }
        else -> null
    }
}
