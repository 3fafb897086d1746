/*
 * Robolectric test of MultiMediaStudioActivity's gallery page. It seeds a fake media store with
 * three photos and one video, then opens a subclass capped at two selections. It clicks items,
 * completes, and checks both the returned photo paths and the switch to the photo page.
 */
package com.alvotec.camera

import android.Manifest
import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvotec.camera.constant.CameraMode
import com.alvotec.testing.FakeMediaStore
import com.alvotec.testing.FakeMediaStore.Companion.media
import com.alvotec.testing.TestApp
import com.alvotec.testing.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MultiMediaStudioActivityTest {

    /**
     * Subclass with fixed limits (at most 2 items, a video duration of 60, normal mode) that
     * records the photo list handed to it on completion.
     */
    class StudioActivity : MultiMediaStudioActivity() {
        var photos: List<String>? = null
        override fun getMaxNum() = 2
        override fun getMaxVideoDuration() = 60
        override fun getMode() = CameraMode.NORMAL
        override fun onSelectedPhotoComplete(selectedList: ArrayList<String>?) {
            photos = selectedList
        }
        override fun onSelectedVideoComplete(selectedList: ArrayList<String>?) {}
    }

    @Test
    fun galleryPageListsPhotosAndVideosAndHandsBackTheChosenPhotos() {
        FakeMediaStore.install()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The third argument sets the order; the test expects the highest value listed first.
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().media("/sd/DCIM/a.jpg", "Camera", 1))
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().media("/sd/DCIM/b.jpg", "Camera", 2))
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            ContentValues().media("/sd/Movies/v.mp4", "Movies", 3, mime = "video/mp4").apply { put(MediaStore.Video.VideoColumns.DURATION, 10_000) })
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().media("/sd/DCIM/c.jpg", "Camera", 4))
        // Storage permission is granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // the camera page is built too; without a camera device the rest still opens
        val activity = Robolectric.buildActivity(StudioActivity::class.java).setup().get()
        val photos = activity.findViewById<RecyclerView>(R.id.rv_photo)
        // Three photos plus one video make four gallery items; loading is asynchronous, so the
        // main looper is idled until they appear.
        idleMainUntil { photos.adapter?.itemCount == 4 }
        val dirs = activity.findViewById<RecyclerView>(R.id.rv_dir)
        // Two bucket names are used, Camera and Movies, and the directory list has one entry more
        // than that.
        assertEquals(3, dirs.adapter!!.itemCount)

        fun click(position: Int) {
            // A RecyclerView only creates holders for positions it has laid out, so measure and
            // layout must come before findViewHolderForAdapterPosition.
            photos.measure(0, 0)
            photos.layout(0, 0, 1000, 2000)
            photos.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(activity.mainLooper).idle()
        }
        // newest first: c, v (video), b, a
        click(0)
        // Position 3 is a.jpg, the second pick.
        click(3)
        // Position 2 is b.jpg, a third pick that must be refused.
        click(2) // over the limit of 2
        assertEquals("完成(2)", activity.findViewById<TextView>(R.id.tv_complete_num).text)
        activity.findViewById<View>(R.id.tv_complete_num).performClick()
        // Paths come back in click order, c before a, with b absent.
        assertEquals(listOf("/sd/DCIM/c.jpg", "/sd/DCIM/a.jpg"), activity.photos)

        activity.findViewById<View>(R.id.tv_photo).performClick()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }
}
