/*
 * Loads device images from MediaStore through the activity's LoaderManager and groups them into
 * PhotoDirectory buckets. getPhotoDirs starts a loader under one fixed ID, and its callbacks
 * create a PhotoDirectoryLoader. When the cursor arrives, each row goes into its bucket and into a
 * synthetic all-images directory placed first, and the list is handed to the PhotosResultCallback.
 * destroyLoader stops that loader.
 */
package com.alvotec.core.gallery;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.alvotec.core.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统图库的读取工具
 *
 */

public class MediaStoreHelper {

    /**
     * Position of the all-images directory in the delivered list.
     */
    public static final int INDEX_ALL_PHOTOS = 0;
    /**
     * Every call shares this ID, so a second getPhotoDirs on the same activity reuses the existing
     * loader rather than starting another.
     */
    private static int LOADER_ID = 0;

    private static class PhotoDirLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * Held weakly so the callbacks don't keep the activity alive; the string lookup in
         * onLoadFinished needs it to still be present.
         */
        private WeakReference<Context> context;
        private PhotosResultCallback resultCallback;

        public PhotoDirLoaderCallbacks(Context context, PhotosResultCallback resultCallback) {
            this.context = new WeakReference<Context>(context);
            this.resultCallback = resultCallback;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // args must be non-null; SHOW_GIF defaults to false and is passed to the loader.
            return new PhotoDirectoryLoader(context.get(), args.getBoolean("SHOW_GIF", false));
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if (cursor == null) {
                return;
            }

            List<PhotoDirectory> directories = new ArrayList<>();
            PhotoDirectory allPhotosDir = new PhotoDirectory();
            allPhotosDir.setName(context.get().getString(R.string.picker_all_image));
            allPhotosDir.setId("ALL");

            // Each row is one image; rows whose size is below 1 byte are skipped and reach no
            // directory.
            while (cursor.moveToNext()) {
                int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.BUCKET_ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

                // 过滤掉大小小于1的文件
                int fileSize = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                if (fileSize < 1) {
                    continue;
                }

                PhotoDirectory photoDirectory = new PhotoDirectory();
                photoDirectory.setId(bucketId);
                photoDirectory.setName(name);

                // contains and indexOf go through PhotoDirectory.equals. The first row of a bucket
                // sets its cover path and date added, and later rows only add photos.
                if (!directories.contains(photoDirectory)) {
                    photoDirectory.setCoverPath(path);
                    photoDirectory.addPhoto(imageId, path);
                    photoDirectory.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(
                            MediaStore.Images.Media.DATE_ADDED)));
                    directories.add(photoDirectory);
                } else {
                    int index = directories.indexOf(photoDirectory);
                    directories.get(index).addPhoto(imageId, path);
                }
                allPhotosDir.addPhoto(imageId, path);
            }
            // The all-images cover is the first kept photo in cursor order; with no photos it
            // stays unset.
            if (allPhotosDir.getPhotoPaths().size() > 0) {
                allPhotosDir.setCoverPath(allPhotosDir.getPhotoPaths().get(0));
            }
            // Inserted at index 0 after the loop, so the buckets follow it in order of first
            // appearance.
            directories.add(INDEX_ALL_PHOTOS, allPhotosDir);
            if (resultCallback != null) {
                resultCallback.onResultCallback(directories);
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * Returns the loader from initLoader; the directories arrive later through onResultCallback.
     */
    public static Loader getPhotoDirs(FragmentActivity activity, Bundle args, PhotosResultCallback resultCallback) {
        return activity.getSupportLoaderManager().initLoader(LOADER_ID, args, new PhotoDirLoaderCallbacks
                (activity, resultCallback));
    }

    public static void destroyLoader(FragmentActivity activity) {
        activity.getSupportLoaderManager().destroyLoader(LOADER_ID);
    }

    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectory> directories);
    }
}
