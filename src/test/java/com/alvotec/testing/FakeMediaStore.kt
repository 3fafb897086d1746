/*
 * Serves MediaStore queries in tests. install registers the provider under MediaStore.AUTHORITY,
 * so ContentResolver calls on MediaStore URIs reach an in-memory SQLite database. Rows come in
 * through insert, built with the media extension, and query passes projection, selection,
 * arguments and sort order straight to SQLite. A URI whose path has a video segment uses the video
 * table and any other URI uses the images table; delete and update change nothing and return 0.
 */
package com.alvotec.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * The device's MediaStore for tests: a "media" provider over an in-memory SQLite table per
 * media kind, so that queries with projection, selection and sort order behave as on a device.
 * Rows go in through ContentResolver.insert(MediaStore.Images/Video.Media.EXTERNAL_CONTENT_URI, …).
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // create(null) opens an in-memory database, so each provider created by install starts
        // empty.
        db = SQLiteDatabase.create(null)
        for (table in listOf("images", "video")) {
            db.execSQL(
                "CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, bucket_id TEXT, " +
                    "bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, _size INTEGER, " +
                    "mime_type TEXT, duration INTEGER)"
            )
        }
        return true
    }

    private fun table(uri: Uri) = if (uri.pathSegments.contains("video")) "video" else "images"

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        fun install() {
            Robolectric.buildContentProvider(FakeMediaStore::class.java).create(MediaStore.AUTHORITY)
        }

        fun ContentValues.media(path: String, bucket: String, date: Long, size: Long = 100, mime: String = "image/jpeg") = apply {
            put(MediaStore.MediaColumns.DATA, path)
            // bucket_id is derived from the folder name's hashCode, so images in the same folder
            // share one id.
            put("bucket_id", bucket.hashCode().toString())
            put("bucket_display_name", bucket)
            put(MediaStore.MediaColumns.DATE_ADDED, date)
            put(MediaStore.MediaColumns.DATE_MODIFIED, date)
            put(MediaStore.MediaColumns.SIZE, size)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
        }
    }
}
