/*
 * Forwards CameraView events to the camera fragment, reading and writing its fields directly. On
 * the first open in photo mode it fills two parallel lists, size selectors and icons, indexed by
 * mCurrentRatioPosition. It then closes the camera so onCameraClosed reopens it with the chosen
 * size. Recording start stores a ticker in mChannel for the progress closure to consume, and
 * recording end cancels it.
 */
package com.alvotec.camera

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.size.SizeSelectors
import com.alvotec.camera.component.preview.VideoPreviewActivity
import com.alvotec.camera.widget.CircleProgressView
import com.alvotec.core.log.L
import com.alvotec.core.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class CameraFragmentCameraListener internal constructor(internal val fragment: CameraFragment) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        // Running in lifecycleScope on Main ties the save-and-show closure to the fragment's
        // lifecycle, so it is cancelled once the fragment is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main, block = CameraFragmentPictureTakenClosure(fragment, result))
    }

    override fun onCameraOpened(options: CameraOptions) {
        L.d("onCameraOpened")
        L.d(options.supportedPictureSizes.toString())
        L.d(options.supportedPictureAspectRatios.toString())
        L.d(options.supportedVideoSizes.toString())
        L.d(options.supportedVideoAspectRatios.toString())
        val takePicture = fragment.requireView().findViewById<TextView>(R.id.tv_take_picture)
        takePicture.isEnabled = true
        val iv_ratio = fragment.requireView().findViewById<ImageView>(R.id.iv_ratio)
        iv_ratio.isEnabled = true
        // Build the list of supported picture ratios once, on the first open in photo mode
        if (!fragment.mIsInitRatio and !fragment.mIsVideoMode){
            // The three checks run in the fixed order 1, 3, 9, so both lists keep the same order
            // and one index picks a selector and its icon.
            val pictureRatioList  = options.supportedPictureAspectRatios
            if (pictureRatioList.contains(fragment.mOneRatio)){
                fragment.mRatioList.add(
                    SizeSelectors.aspectRatio(fragment.mOneRatio, 0f)
                )
                fragment.mRatioImageSrc.add(R.drawable.camera_ic_ratio_1)
            }

            if (pictureRatioList.contains(fragment.mThreeRatio)){
                fragment.mRatioList.add(
                    SizeSelectors.aspectRatio(fragment.mThreeRatio, 0f)
                )
                fragment.mRatioImageSrc.add(R.drawable.camera_ic_ratio_3)
            }

            if (pictureRatioList.contains(fragment.mNineRatio)){
                fragment.mRatioList.add(
                    SizeSelectors.aspectRatio(fragment.mNineRatio, 0f)
                )
                fragment.mRatioImageSrc.add(R.drawable.camera_ic_ratio_9)
            }

            // With no supported ratio the icon list gets one entry so index 0 is valid for the
            // icon, while mRatioList stays empty and no reopen is requested.
            if (fragment.mRatioList.isEmpty()){
                fragment.mCurrentRatioPosition = 0
                fragment.mRatioImageSrc.add(R.drawable.camera_ic_ratio_9)
            }else{
                // Prefers the camera_ic_ratio_3 entry: with all three ratios the icons are [1, 3,
                // 9] and the position is 1; with only 1 and 9 it falls back to 0.
                fragment.mCurrentRatioPosition = fragment.mRatioImageSrc.indexOf(R.drawable.camera_ic_ratio_3)
                if (fragment.mCurrentRatioPosition == -1){
                    fragment.mCurrentRatioPosition = 0
                }
                // Setting mChangeRatio before close is what makes onCameraClosed apply the chosen
                // selector and reopen; without it the camera would stay closed.
                fragment.mChangeRatio = true
                fragment.requireView().findViewById<CameraView>(R.id.camera).close()
            }
            fragment.requireView().findViewById<ImageView>(R.id.iv_ratio).setImageResource(fragment.mRatioImageSrc[fragment.mCurrentRatioPosition])
            // Marking the list as built keeps the reopen's second onCameraOpened from appending
            // the ratios again.
            fragment.mIsInitRatio = true
            fragment.requireView().findViewById<CheckBox>(R.id.cb_flash).visibility = View.VISIBLE
            fragment.requireView().findViewById<ImageView>(R.id.iv_ratio).visibility = View.VISIBLE
        }
    }

    override fun onCameraClosed() {
        // Reopen the camera with the selected ratio after a ratio change
        if (fragment.mChangeRatio){
            fragment.requireView().findViewById<CameraView>(R.id.camera).setPictureSize(fragment.mRatioList[fragment.mCurrentRatioPosition])
            fragment.requireView().findViewById<CameraView>(R.id.camera).setPreviewStreamSize(fragment.mRatioList[fragment.mCurrentRatioPosition])
            fragment.requireView().findViewById<CameraView>(R.id.camera).open()
            // Cleared after reopening so a later close, not caused by a ratio change, does not
            // reopen the camera.
            fragment.mChangeRatio = false
        }
    }

    override fun onVideoTaken(result: VideoResult) {
        (fragment.activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.VISIBLE)
        fragment.requireView().findViewById<TextView>(R.id.tv_record_time).visibility = View.GONE
        fragment.requireView().findViewById<CircleProgressView>(R.id.v_progress).visibility = View.GONE
        fragment.requireView().findViewById<RelativeLayout>(R.id.rl_take_video).visibility = View.VISIBLE
        fragment.requireView().findViewById<CircleProgressView>(R.id.v_progress).setPercent(0F,0F)
        // Only a recording that ends while mIsPause is false goes to the preview screen; otherwise
        // its file is deleted.
        if (!fragment.mIsPause){
            val startVideoPreviewIntent = Intent(fragment.context, VideoPreviewActivity::class.java).apply {
                putExtra("camera_extra_video_path", result.file.absolutePath)
                putExtra("extra_is_from_camera", true)
            }
            fragment.activity?.startActivityForResult(startVideoPreviewIntent, 819)
        }else{
            FileUtil.deleteFile(result.file.absoluteFile)
        }
    }

    override fun onCameraError(exception: CameraException) {
        val takePicture = fragment.requireView().findViewById<TextView>(R.id.tv_take_picture)
        takePicture.isEnabled = true
        val iv_ratio = fragment.requireView().findViewById<ImageView>(R.id.iv_ratio)
        iv_ratio.isEnabled = true
    }

    override fun onVideoRecordingStart() {

        // Cleared at the start of each recording, so onVideoTaken deletes the file only if it is
        // set again before the recording ends.
        fragment.mIsPause = false
        (fragment.activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.INVISIBLE)
        fragment.requireView().findViewById<TextView>(R.id.tv_record_time).visibility = View.VISIBLE
        fragment.requireView().findViewById<CircleProgressView>(R.id.v_progress).visibility = View.VISIBLE
        fragment.requireView().findViewById<RelativeLayout>(R.id.rl_take_video).visibility = View.GONE
        // Must be stored before the closure is launched, because the closure reads mChannel once
        // and returns if it is null; it ticks every 100 ms with no initial delay.
        fragment.mChannel = ticker(100, 0, Dispatchers.IO)
        fragment.lifecycleScope.launch(Dispatchers.IO, block = CameraFragmentVideoRecordingStartClosure(fragment))
    }

    override fun onVideoRecordingEnd() {
        // Cancelling the ticker ends the progress loop in the recording closure.
        fragment.mChannel?.cancel()

    }
}
