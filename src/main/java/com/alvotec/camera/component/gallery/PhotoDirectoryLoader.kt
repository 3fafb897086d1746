/*
 * Queries the external image store for JPEG and PNG files, newest added first, returning id, file
 * path, bucket id and name, modified date and size.
 */
package com.alvotec.camera.component.gallery

import android.content.Context
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
import android.provider.MediaStore.Images.ImageColumns.BUCKET_ID
import androidx.loader.content.CursorLoader

class PhotoDirectoryLoader(context: Context) : CursorLoader(context) {
    private val IMAGE_PROJECTION = arrayOf(
            _ID,
            MediaStore.MediaColumns.DATA,
            BUCKET_ID,
            BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.SIZE
    )
    init {
        projection = IMAGE_PROJECTION
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        // The two placeholders take the two MIME types from selectionArgs, so every other image
        // type is left out.
        selection = "mime_type =? or mime_type =?"
        selectionArgs = arrayOf("image/jpeg", "image/png")
    }
}
