/*
 * Loads GalleryViewModel's folder list over FakeMediaStore and checks its shape. Five rows go in,
 * but the zero-size jpg and the gif appear in no list, so the expected counts rest on three
 * images. The first entry gathers all images and is the chosen one. Each folder entry uses its
 * newest image as its icon, and mPathList holds the all-images paths.
 */
package com.alvotec.core.gallery

import android.app.Application
import android.content.ContentValues
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.alvotec.testing.FakeMediaStore
import com.alvotec.testing.idleMainUntil
import com.alvotec.testing.FakeMediaStore.Companion.media
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryViewModelTest {

    @Test
    fun listsImagesByFolderNewestFirst() {
        FakeMediaStore.install()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = activity.contentResolver
        resolver.insert(uri, ContentValues().media("/sd/DCIM/a.jpg", "Camera", 1))
        resolver.insert(uri, ContentValues().media("/sd/Pictures/b.png", "Screenshots", 2, mime = "image/png"))
        resolver.insert(uri, ContentValues().media("/sd/DCIM/c.jpg", "Camera", 3))
        resolver.insert(uri, ContentValues().media("/sd/DCIM/empty.jpg", "Camera", 4, size = 0))
        resolver.insert(uri, ContentValues().media("/sd/DCIM/d.gif", "Camera", 5, mime = "image/gif"))

        val viewModel = GalleryViewModel()
        // initData loads through the activity and posts its results back to the main looper, so
        // the test idles until the folder list is set.
        viewModel.initData(activity)
        idleMainUntil { viewModel.mImageDirBeanList.value != null }

        val dirs = viewModel.mImageDirBeanList.value!!
        assertEquals(listOf("全部图片", "Camera", "Screenshots"), dirs.map { it.dirName })
        // The counts are 3, 2 and 1: all three images, the two Camera jpgs and the one png;
        // empty.jpg (size 0) and d.gif are not counted.
        assertEquals(listOf(3, 2, 1), dirs.map { it.num })
        assertEquals(listOf(true, false, false), dirs.map { it.isChoosed })
        assertEquals(listOf("/sd/DCIM/c.jpg", "/sd/DCIM/c.jpg", "/sd/Pictures/b.png"), dirs.map { it.iconUrl })
        assertEquals(listOf("/sd/DCIM/c.jpg", "/sd/DCIM/a.jpg"), dirs[1].directory.photoPaths)
        assertEquals(listOf("/sd/DCIM/c.jpg", "/sd/Pictures/b.png", "/sd/DCIM/a.jpg"), dirs[0].directory.photoPaths)
        assertEquals(dirs[0].directory.photoPaths, viewModel.mPathList.value)
    }
}
