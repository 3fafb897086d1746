/*
 * Queries device photos or videos through two AndroidX loaders and turns each finished cursor into
 * a list of Media, which is handed to a MediaResultCallback. A get call starts or reuses a loader
 * under a fixed ID, and the matching callback class builds the loader and reads its rows. The
 * destroy calls drop a loader by that same ID.
 */
package com.alvotec.camera.component.gallery

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
import android.provider.MediaStore.Images.ImageColumns.BUCKET_ID
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.alvotec.camera.component.gallery.entity.Media

object MediaStoreHelper {

    /**
     * initLoader returns the existing loader if one already holds this ID, so args are not
     * re-applied then; onCreateLoader ignores args anyway.
     */
    fun getPhotoDirs(activity: FragmentActivity, args: Bundle, resultCallback: MediaResultCallback):Loader<Cursor> {
        val loader = LoaderManager.getInstance(activity).initLoader(PHOTO_LOADER_ID, args, PhotoDirLoaderCallback(activity, resultCallback))
        return loader
    }

    fun getVideoDirs(activity: FragmentActivity, args: Bundle, resultCallback: MediaResultCallback):Loader<Cursor> {
        val loader = LoaderManager.getInstance(activity).initLoader(VIDEO_LOADER_ID, args, VideoDirLoaderCallback(activity, resultCallback))
        return loader
    }

    /**
     * Destroying the loader lets a later getPhotoDirs create a fresh loader instead of reusing the
     * existing one.
     */
    fun destroyPhotoLoader(activity: FragmentActivity) {
        LoaderManager.getInstance(activity).destroyLoader(PHOTO_LOADER_ID)
    }

    fun destroyVideoLoader(activity: FragmentActivity) {
        LoaderManager.getInstance(activity).destroyLoader(VIDEO_LOADER_ID)
    }

    interface MediaResultCallback {
        fun onResultCallback(mediaList: MutableList<Media>)
    }

    class PhotoDirLoaderCallback(private val context: Context, private val resultCallback: MediaResultCallback) : LoaderManager.LoaderCallbacks<Cursor>{

        override fun onCreateLoader(id: Int, args: Bundle?): androidx.loader.content.Loader<Cursor> {
            return PhotoDirectoryLoader(context)
        }

        /**
         * A null cursor returns without calling resultCallback, so the caller gets no result for
         * that load.
         */
        override fun onLoadFinished(loader: androidx.loader.content.Loader<Cursor>, cursor: Cursor?) {
            if (cursor == null) {
                return
            }
            val lastAlbum = mutableListOf<Media>()
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the loader's projection
                // lacks a column, so every column read here must be in the query.
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(_ID))
                val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(BUCKET_ID))
                val displayName: String? = cursor.getString(cursor.getColumnIndexOrThrow(BUCKET_DISPLAY_NAME))
                val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                val photoSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED))

                // Rows with a size of 0 or less or with no bucket name are skipped; for example, a
                // row with SIZE 0 never reaches the list.
                if (photoSize < 1 || displayName == null) continue
                val media = Media(id, data, bucketId, displayName, dateModified)
                lastAlbum.add(media)
            }
            resultCallback.onResultCallback(lastAlbum)
        }

        /**
         * Nothing is released here because the rows were already copied into Media objects and no
         * cursor reference is kept.
         */
        override fun onLoaderReset(loader: androidx.loader.content.Loader<Cursor>) {

        }
    }

    class VideoDirLoaderCallback(private val context: Context, private val resultCallback: MediaResultCallback) : LoaderManager.LoaderCallbacks<Cursor>{
        override fun onCreateLoader(id: Int, args: Bundle?): androidx.loader.content.Loader<Cursor> {
            return VideoDirectoryLoader(context)
        }
        override fun onLoadFinished(loader: androidx.loader.content.Loader<Cursor>, cursor: Cursor?) {
            if (cursor == null) {
                return
            }
            val lastAlbum = mutableListOf<Media>()
            while (cursor.moveToNext()) {
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(_ID))
                val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(BUCKET_ID))
                val displayName: String? = cursor.getString(cursor.getColumnIndexOrThrow(BUCKET_DISPLAY_NAME))
                val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                val videoSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE))
                val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED))

                if (videoSize < 1 || displayName == null) continue
                // Unlike the photo path, this passes true and the duration as two extra
                // constructor arguments, which the photo call omits.
                val media = Media(id, data, bucketId, displayName, dateModified, true, duration)
                lastAlbum.add(media)
            }
            resultCallback.onResultCallback(lastAlbum)
        }

        override fun onLoaderReset(loader: androidx.loader.content.Loader<Cursor>) {
        }
    }

    /**
     * The two IDs must differ so that both loaders can exist at once in one activity's
     * LoaderManager.
     */
    private const val PHOTO_LOADER_ID = 0
    private const val VIDEO_LOADER_ID = 1

}
