/*
 * Saves a captured picture off the main thread, appends its path to the fragment's photo list and
 * adapter, and always re-enables the capture and ratio buttons afterwards.
 */
package com.alvotec.camera

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.cameraview.PictureResult
import com.alvotec.core.log.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拍照结果
 */
internal class CameraFragmentPictureTakenClosure(
    private val fragment: CameraFragment,
    private val result: PictureResult
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            try {
                // Only saveBitmap runs on IO; the list and view updates after it continue on Main,
                // where the listener launched this closure.
                val outputPath = withContext(Dispatchers.IO) {
                    saveBitmap(result.data)
                }
                L.d(outputPath)

                // A null path returns from invoke without adding anything; the finally block still
                // runs and re-enables the buttons.
                mPhotos.add(outputPath ?: return)
                // The new item sits at index size - 1, which is both the inserted position and the
                // scroll target.
                mPreviewAdapter?.notifyItemInserted(mPhotos.size - 1)
                val recyclerView: RecyclerView = requireView().findViewById(R.id.rv_picture)
                recyclerView.scrollToPosition(mPhotos.size - 1)

                updatePhotoCount()
            } catch (e: Exception) {
                L.d(e.toString())
            } finally {
                //恢复点击状态
                requireView().findViewById<TextView>(R.id.tv_take_picture)
                    .run {
                        isEnabled = true
                    }

                requireView().findViewById<ImageView>(R.id.iv_ratio)
                    .run {
                        isEnabled = true
                    }
            }
        }
    }
}
