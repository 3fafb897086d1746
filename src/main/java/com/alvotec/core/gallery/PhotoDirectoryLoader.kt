/*
 * Configures a CursorLoader to query the external image store for id, path, bucket, date and size
 * of jpeg and png images, plus gif when asked, newest first.
 */
package com.alvotec.core.gallery

import android.content.Context
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

/**
 * 读取系统图库里的图片(jpeg、png, 可选 gif), 按加入时间倒序
 */
class PhotoDirectoryLoader(context: Context, showGif: Boolean) : CursorLoader(context) {
    /**
     * Declared above init so it is already assigned when init copies it into projection, because
     * property initializers and init blocks run in source order.
     */
    private val IMAGE_PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE
    )
    init {
        projection = IMAGE_PROJECTION
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val mimeTypes = if (showGif) arrayOf("image/jpeg", "image/png", "image/gif") else arrayOf("image/jpeg", "image/png")
        // One placeholder per MIME type, joined with or: without gif this gives MIME_TYPE=? or
        // MIME_TYPE=?, bound to the two types in order.
        selection = mimeTypes.joinToString(" or ") { MediaStore.Images.Media.MIME_TYPE + "=?" }
        selectionArgs = mimeTypes
    }
}
