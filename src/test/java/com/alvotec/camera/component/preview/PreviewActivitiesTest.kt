/*
 * Robolectric tests of the photo and video preview activities. Each one is started from an intent
 * with literal extra keys and its buttons are clicked; the test then checks RESULT_OK and the
 * returned path list. Gallery mode deselects a photo, camera mode deletes one, and video preview
 * returns its single path.
 */
package com.alvotec.camera.component.preview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alvotec.camera.R
import com.alvotec.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PreviewActivitiesTest {
    /**
     * Three paths, so the complete button starts at 3.
     */
    private val photos = arrayListOf("/sd/a.jpg", "/sd/b.jpg", "/sd/c.jpg")

    private fun photoPreview(fromCamera: Boolean): PhotoPreviewActivity {
        // The is-from-camera extra uses a literal key that must match what the activity reads.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity::class.java)
            .putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTO_LIST, photos)
            .putExtra("extra_is_from_camera", fromCamera)
        return Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks complete, asserts RESULT_OK and returns the list stored under
     * camera_extra_complete_list.
     */
    private fun Activity.completeList(): List<String>? {
        findViewById<View>(R.id.tv_complete).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        return shadowOf(this).resultIntent.getStringArrayListExtra("camera_extra_complete_list")
    }

    @Test
    fun galleryPhotosCanBeDeselectedBeforeCompleting() {
        val activity = photoPreview(fromCamera = false)
        assertEquals("1", activity.text(R.id.tv_num))
        assertEquals("完成(3)", activity.text(R.id.tv_complete))

        // Tapping tv_num drops the current photo, a.jpg, from the selection and shows iv_select.
        activity.findViewById<View>(R.id.tv_num).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_select).visibility)
        assertEquals("完成(2)", activity.text(R.id.tv_complete))
        assertEquals(listOf("/sd/b.jpg", "/sd/c.jpg"), activity.completeList())
    }

    @Test
    fun cameraPhotosCanBeDeleted() {
        val activity = photoPreview(fromCamera = true)
        // Camera mode has no selection counter; deletion through iv_delete takes its place.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_num).visibility)

        // Deleting the current photo, a.jpg, leaves b and c and lowers the count to 2.
        activity.findViewById<View>(R.id.iv_delete).performClick()
        assertEquals("完成(2)", activity.text(R.id.tv_complete))
        assertEquals(listOf("/sd/b.jpg", "/sd/c.jpg"), activity.completeList())
    }

    @Test
    fun videoPreviewReturnsTheVideo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity::class.java)
            .putExtra("camera_extra_video_path", "/sd/v.mp4")
            .putExtra("extra_is_from_camera", true)
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        // From the camera, the cancel label reads 重拍.
        assertEquals("重拍", activity.text(R.id.tv_cancel))

        activity.findViewById<View>(R.id.tv_complete).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Video results use their own key, video_extra_complete_list, which holds a one-element
        // list.
        assertEquals(listOf("/sd/v.mp4"), shadowOf(activity).resultIntent.getStringArrayListExtra("video_extra_complete_list"))
        assertTrue(activity.isFinishing)
    }
}
