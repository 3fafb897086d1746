/*
 * Drives GalleryActivity end to end over FakeMediaStore, with three images in two folders and a
 * limit of two choices, through the folder list, the image grid and the finish button. The folder
 * list holds an all-images entry plus one entry per folder. Images sort newest first by date
 * added, so the positions below follow from the dates 1 to 3. The chosen paths come back in the
 * result intent in the order they were picked.
 */
package com.alvotec.core.gallery

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.R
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
class GalleryActivityTest {

    @Test
    fun listsFoldersAndReturnsTheChosenImagesInOrder() {
        FakeMediaStore.install()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        resolver.insert(uri, ContentValues().media("/sd/DCIM/a.jpg", "Camera", 1))
        resolver.insert(uri, ContentValues().media("/sd/Pictures/b.png", "Screenshots", 2, mime = "image/png"))
        resolver.insert(uri, ContentValues().media("/sd/DCIM/c.jpg", "Camera", 3))
        // Granted before launch, so the grid is expected to fill without any permission dialog
        // being answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java)
            .putExtra(GalleryFragment.PIC_IMAGE_MAX_NUM, 2)
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val images = activity.findViewById<RecyclerView>(R.id.list_image)
        val dirs = activity.findViewById<RecyclerView>(R.id.list_dirchoose)
        // Loading runs off the main thread, so the looper is pumped until both adapters are
        // filled: three images and three folder entries.
        idleMainUntil { images.adapter?.itemCount == 3 && dirs.adapter?.itemCount == 3 }

        fun click(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
            // Measure and layout are forced before each click so a holder exists for the position;
            // without a layout, findViewHolderForAdapterPosition would return null and the !!
            // would throw.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            val item = list.findViewHolderForAdapterPosition(position)!!.itemView
            (if (id == View.NO_ID) item else item.findViewById(id)).performClick()
            // Idling afterwards lets posted click work finish before the assertions run.
            shadowOf(activity.mainLooper).idle()
        }

        // the Screenshots folder holds one image
        click(dirs, 2)
        // Choosing a folder shows its name in the header text and narrows the grid to that
        // folder's image.
        assertEquals("Screenshots", activity.findViewById<TextView>(R.id.txt_image_choose_dir).text)
        assertEquals(1, images.adapter!!.itemCount)

        // back to all images: choose c (newest, first) then a; a third choice is refused
        click(dirs, 0)
        assertEquals(3, images.adapter!!.itemCount)
        // In the all-images grid, c (date 3) is at position 0, b at 1 and a at 2. The clicks pick
        // c and then a, and the third click, on b, is refused because the limit of two is reached.
        click(images, 0, R.id.iv_photo)
        click(images, 2, R.id.iv_photo)
        click(images, 1, R.id.iv_photo)
        // The finish button text shows the chosen count over the maximum, 2/2.
        assertEquals("完成(2/2)", activity.findViewById<TextView>(R.id.finish).text)

        activity.findViewById<View>(R.id.finish).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result list keeps pick order, c before a.
        assertEquals(
            listOf("/sd/DCIM/c.jpg", "/sd/DCIM/a.jpg"),
            shadowOf(activity).resultIntent.getSerializableExtra(GalleryFragment.CHOOSE_IMAGE_LIST)
        )
    }
}
