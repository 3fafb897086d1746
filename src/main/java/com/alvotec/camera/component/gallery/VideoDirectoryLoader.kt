/*
 * Queries MediaStore's external video collection for rows whose MIME type is video/mp4, newest
 * first by date added. Each row returns the id, file path, bucket id and name, modification date,
 * size and duration, and CursorLoader runs the query and delivers the resulting cursor.
 */
package com.alvotec.camera.component.gallery

import android.content.Context
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME
import android.provider.MediaStore.Video.VideoColumns.BUCKET_ID
import androidx.loader.content.CursorLoader

class VideoDirectoryLoader(context: Context) : CursorLoader(context) {
    private val VIDEO_PROJECTION = arrayOf(
            _ID,
            MediaStore.MediaColumns.DATA,
            BUCKET_ID,
            BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION
    )
    init {
        projection = VIDEO_PROJECTION
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC"
        // The single ? placeholder is bound to the one entry in selectionArgs, so only that exact
        // MIME type matches.
        selection = "mime_type =?"
        selectionArgs = arrayOf("video/mp4")
    }
}
