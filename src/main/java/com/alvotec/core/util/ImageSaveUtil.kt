/*
 * Saves images to the device's shared storage: a remote image loaded by URL, a view's rendered
 * pixels, or a file already written that must appear in the gallery. Both public save paths first
 * ask PermissionUtil for write-storage permission and pass three lambdas: one doing the save, one
 * building a dialog whose buttons call the executor's cancel or execute, and one that passes its
 * argument to the settings-page jump. Outcomes go to optional caller callbacks, falling back to
 * toasts when a callback is null.
 */
package com.alvotec.core.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alvotec.core.R
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.dialogs.newDialog
import com.alvotec.core.ui.dialogs.showWithCheck
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageSaveUtil {

    fun save(activity: Activity, url: String, onSaveSuccess: (() -> Unit)? = null, onSaveFailed: (() -> Unit)? = null) {
        PermissionUtil.checkPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            {
                // The bitmap is fetched asynchronously; all saving happens in the target's
                // callbacks on the loaded bitmap.
                Glide.with(activity).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // When onSaveFailed is non-null, invoke() returns Unit, so the elvis
                        // branch is skipped; only a null callback shows the toast.
                        onSaveFailed?.invoke() ?: ToastHelper.show(R.string.image_load_failed)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Returns without calling either callback when the activity is finishing.
                        if (activity.isFinishing) { return }
                        try {
                            // insertImage writes the bitmap with empty title and description and
                            // returns the new entry's URI string, or null.
                            val imagePath = MediaStore.Images.Media.insertImage(activity.contentResolver, resource, "", "")
                            var savePath = ""
                            if (imagePath != null) {
                                savePath = UploadUtil.getLocalUrl(imagePath)
                            }
                            // savePath stays empty when insertImage returned null or the
                            // conversion gave a blank string; the media scan is then skipped.
                            if (savePath.isNotBlank()) {
                                ProcessUtil.scanMediaFile(activity, savePath)
                            }
                            onSaveSuccess?.invoke() ?: ToastHelper.show(R.string.image_save_success)
                        } catch (e: Exception) {
                            //高版本保存图片
                            try {
                                val values = ContentValues()
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                                // DATE_ADDED is stored in seconds (millis divided by 1000) while
                                // DATE_TAKEN keeps milliseconds.
                                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                                // Puts the new entry under the shared Pictures directory.
                                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
                                val resolver = activity.contentResolver
                                // insert returns null when no row could be created, which is
                                // reported as a save failure below.
                                val insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                                if (insertUri != null) {
                                    val os = resolver.openOutputStream(insertUri)
                                    // Quality 100 with PNG, which is lossless.
                                    resource.compress(Bitmap.CompressFormat.PNG, 100, os)
                                    os?.flush()
                                    os?.close()
                                    onSaveSuccess?.invoke() ?: ToastHelper.show(R.string.image_save_success)
                                } else {
                                    onSaveFailed?.invoke() ?: ToastHelper.show(R.string.image_save_failed)
                                }
                            } catch (e: Exception) {
                                // Any exception here, including one from opening the output
                                // stream, reports failure.
                                onSaveFailed?.invoke() ?: ToastHelper.show(R.string.image_save_failed)
                            }
                        }
                    }
                })
            },
            { context, _, executor ->
                context.newDialog(context as? LifecycleOwner)
                    .message(R.string.save_img_need_sd_permission)
                    .negativeButton(R.string.cancel) {
                        executor.cancel()
                    }
                    .positiveButton(R.string.grant_permission) {
                        executor.execute()
                    }
                    .showWithCheck()
            },
            {
                PermissionUtil.jumpToSettingPage(activity, it)
            }
        )
    }

    /**
     * 保存二维码
     */
    fun saveQrCode(activity: Activity, view: View, savePath: String, scope: LifecycleCoroutineScope) {
        PermissionUtil.checkPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            {
                // Runs on Main because the drawing cache is read from the view; only the file
                // write moves to IO.
                scope.launch(Dispatchers.Main) {
                    try {
                        view.isDrawingCacheEnabled = true
                        val cache = view.drawingCache
                        // Copies the cached bitmap so the saved pixels stay usable after the cache
                        // is disabled on the next line.
                        val bitmap = cache.copy(cache.config, false)
                        view.isDrawingCacheEnabled = false
                        // The IO block returns savePath unchanged, so path equals savePath when no
                        // exception is thrown.
                        val path = withContext(Dispatchers.IO) {
                            FileUtil.saveBitmap(savePath, bitmap, 100)
                            savePath
                        }
                        // The success message is formatted with the saved file path.
                        ToastHelper.show(R.string.image_save_successfully.toResString(path))
                        ProcessUtil.scanMediaFile(activity, path)
                    } catch (e: Exception) {
                        ToastHelper.show(R.string.image_save_failed)
                    }
                }
            },
            { context, _, executor ->
                context.newDialog(context as? LifecycleOwner)
                    .message(R.string.save_img_need_sd_permission)
                    .negativeButton(R.string.cancel) {
                        executor.cancel()
                    }
                    .positiveButton(R.string.grant_permission) {
                        executor.execute()
                    }
                    .showWithCheck()
            },
            {
                PermissionUtil.jumpToSettingPage(activity, it)
            }
        )
    }

    /**
     * 保存View的Bitmap
     */
    @Throws(IOException::class)
    internal fun saveBitmap(view: View, savePath: String): String {
        // The cache bitmap is written while caching is still enabled; disabling it first could
        // release the bitmap before it is saved.
        view.isDrawingCacheEnabled = true
        val bitmap = view.drawingCache
        FileUtil.saveBitmap(savePath, bitmap, 100)
        view.isDrawingCacheEnabled = false
        return savePath
    }

    /**
     * 扫描保存好的图片显示在图库中
     */
    @Suppress("DEPRECATION")
    fun updateGallery(context: Context, file: File) {
        // Before KitKat the whole external storage is rescanned by broadcast; later versions scan
        // only the given file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())))
        } else {
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, ImageSaveUtilUpdateGalleryClosure)
        }
    }

}
