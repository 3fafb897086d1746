/*
 * Loads photos, videos or both according to the host activity's camera mode, through
 * MediaStoreHelper loaders that report to one shared callback. Once every requested loader has
 * answered, the merged list is sorted newest first, grouped by bucket behind a leading entry
 * holding everything, and published to mDirList and mMediaList. The loaders are then destroyed
 * unless the activity is finishing.
 */
package com.alvotec.camera.component.gallery

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alvotec.camera.MultiMediaStudioActivity
import com.alvotec.camera.R
import com.alvotec.camera.component.gallery.entity.Media
import com.alvotec.camera.component.gallery.entity.MediaDir
import com.alvotec.camera.component.gallery.entity.MediaDirBean
import com.alvotec.camera.constant.CameraMode
import com.alvotec.core.base.BaseViewModel

/**
 * 相册数据: 按拍摄模式读取图片和/或视频, 按目录分组, 第一个目录为全部
 */
class GalleryViewModel : BaseViewModel() {
    val mDirList = MutableLiveData<List<MediaDirBean>>()
    val mMediaList = MutableLiveData<List<Media>>()

    fun initPhotoData(activity: FragmentActivity) {
        val mode = (activity as? MultiMediaStudioActivity)?.getMode() ?: CameraMode.NORMAL
        val loadPhoto = mode != CameraMode.VIDEO
        val loadVideo = mode != CameraMode.PHOTO
        val allMedia = mutableListOf<Media>()
        // Loaders still to answer: 2 when mode is neither PHOTO nor VIDEO, otherwise 1.
        var pending = (if (loadPhoto) 1 else 0) + (if (loadVideo) 1 else 0)
        val callback = object : MediaStoreHelper.MediaResultCallback {
            override fun onResultCallback(mediaList: MutableList<Media>) {
                allMedia.addAll(mediaList)
                // With two loaders the first answer only appends and returns; the second brings
                // the count to 0 and builds the lists from both.
                pending--
                if (pending > 0) return
                val allName = activity.getString(
                    when (mode) {
                        CameraMode.PHOTO -> R.string.camera_all_photo
                        CameraMode.VIDEO -> R.string.camera_all_video
                        else -> R.string.camera_all_media
                    }
                )
                val dirList = groupByDir(allMedia.sortedByDescending { it.modifiedDate }, allName)
                mDirList.value = dirList.mapIndexed { index, dir ->
                    MediaDirBean(dir.coverPath, dir.name, dir.mediaList.size, index == 0, dir)
                }
                // groupByDir always puts the all entry first, so index 0 exists even when nothing
                // was found, and only that entry gets a true flag.
                mMediaList.value = dirList[0].mediaList
                if (!activity.isFinishing) {
                    if (loadPhoto) MediaStoreHelper.destroyPhotoLoader(activity)
                    if (loadVideo) MediaStoreHelper.destroyVideoLoader(activity)
                }
            }
        }
        if (loadPhoto) MediaStoreHelper.getPhotoDirs(activity, Bundle(), callback)
        if (loadVideo) MediaStoreHelper.getVideoDirs(activity, Bundle(), callback)
    }

    /**
     * 按目录分组, 目录按其最新一项排序; 第一个为全部
     */
    private fun groupByDir(mediaList: List<Media>, allName: String): List<MediaDir> {
        val all = MediaDir(ALL_DIR_ID, mediaList.firstOrNull()?.path, allName, mediaList.firstOrNull()?.modifiedDate ?: 0)
        all.mediaList.addAll(mediaList)
        // Input arrives newest first and this map keeps insertion order, so each bucket is placed,
        // and covered, by its newest item.
        val dirs = linkedMapOf<String, MediaDir>()
        mediaList.forEach { media ->
            val dir = dirs.getOrPut(media.bucketId) {
                MediaDir(media.bucketId, media.path, media.bucketName, media.modifiedDate)
            }
            dir.mediaList.add(media)
        }
        return listOf(all) + dirs.values
    }

    companion object {
        private const val ALL_DIR_ID = "ALL"
    }
}
