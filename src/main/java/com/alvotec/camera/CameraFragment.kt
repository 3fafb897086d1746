/*
 * A camera screen built on CameraView that either takes up to a set number of photos or records
 * one video at a time, with the layout switched to match. Captured photo paths collect in mPhotos,
 * which feeds the preview adapter, the preview activity and the completion callback.
 * updatePhotoCount redraws the counter and buttons from mMaxNum minus mPhotos.size. The mode is
 * picked once from the host activity's page index in initCamera, then again whenever an
 * "action_page_index" local broadcast arrives. The broadcast receiver is registered in initPage
 * and unregistered in onDestroyView, and camera events go to a separate
 * CameraFragmentCameraListener.
 */
package com.alvotec.camera

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.camera.R
import com.alvotec.camera.adapter.CameraPreviewAdapter
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors
import com.alvotec.camera.component.preview.PhotoPreviewActivity
import com.alvotec.camera.constant.PhotoSaveFolder
import com.alvotec.camera.widget.CircleProgressView
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.extension.toColor
import com.alvotec.core.extension.toResString
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.FileUtil
import com.alvotec.core.util.ProcessUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.channels.ReceiveChannel

class CameraFragment : BaseFragment() {
    internal var mPreviewAdapter: CameraPreviewAdapter? = null
    /**
     * Upper bound on photos per session. The default 9 is replaced from the fragment arguments in
     * initPage.
     */
    internal var mMaxNum = 9
    /**
     * Maximum video length in seconds. It is converted to milliseconds before being passed to
     * CameraView.
     */
    internal var mMaxDuration = 60
    /**
     * Shared index into both mRatioList and mRatioImageSrc, so those two lists must stay parallel
     * and equally long.
     */
    internal var mCurrentRatioPosition = 0
    internal var mIsInitRatio = false
    internal var mChangeRatio = false
    internal var mIsVideoMode = false
    internal var mIsPause = false
    internal val mRatioList = mutableListOf<SizeSelector>()
    /**
     * The three candidate aspect ratios, 1:1, 3:4 and 9:16, for the ratio button to cycle through.
     */
    internal val mOneRatio: AspectRatio = AspectRatio.of(1, 1)
    internal val mThreeRatio: AspectRatio = AspectRatio.of(3, 4)
    internal val mNineRatio: AspectRatio = AspectRatio.of(9, 16)
    internal val mRatioImageSrc = mutableListOf<Int>()
    internal var mChannel: ReceiveChannel<Unit>? = null

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.camera_f_camera)
    }

    /**
     * The receiver is registered before initCamera so page switches broadcast after setup reach
     * this fragment. The save folders are checked before any capture can write to them.
     */
    override fun initPage() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(mReceiver, IntentFilter("action_page_index"))
        }
        FileUtil.checkFolder(PhotoSaveFolder.PHOTO_PATH)
        FileUtil.checkFolder(PhotoSaveFolder.VIDEO_PATH)

        // The getInt default covers a missing key, and the elvis default covers a null arguments
        // bundle. Both fall back to the same value.
        mMaxNum = arguments?.getInt("camera_arg_max_num", 9) ?: 9
        mMaxDuration = arguments?.getInt("video_arg_max_duration", 60) ?: 60

        // With no photos yet, the remaining count equals mMaxNum. Later updates show the remaining
        // count instead.
        requireView().findViewById<TextView>(R.id.tv_take_picture).text = mMaxNum.toString()
        val lm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_picture).layoutManager = lm
        // The lambda lets the adapter ask for a counter and button refresh whenever it reports a
        // change.
        mPreviewAdapter = CameraPreviewAdapter(mPhotos) {
            updatePhotoCount()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_picture).adapter = mPreviewAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_picture)
            .addItemDecoration(CameraPreviewAdapter.PhotoItemDecoration())

        // 关闭相机
        requireView().findViewById<ImageView>(R.id.ic_close).setOnClickListener {
            ProcessUtil.safeFinishActivity(this)
        }

        // 初始化相机
        initCamera()

        // 预览
        requireView().findViewById<TextView>(R.id.tv_preview).setOnClickListener {
            // The preview activity gets the current path list. Because it is started through the
            // activity, result code 546 goes to the activity's onActivityResult, not to this
            // fragment.
            val intent = Intent(context, PhotoPreviewActivity::class.java).apply {
                putStringArrayListExtra("extra_photo_list", mPhotos)
                putExtra("extra_is_from_camera", true)
            }
            activity?.startActivityForResult(intent, 546)
        }

        // 完成
        requireView().findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            (activity as? MultiMediaStudioActivity)?.onSelectedPhotoComplete(mPhotos)
        }
    }

    override fun onPause() {
        super.onPause()
        mIsPause = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
    }

    /**
     * Index 1 picks picture mode and 2 picks video mode. Any other value, or a host of another
     * type, leaves the layout's initial state untouched.
     */
    private fun initCamera() {
        // 1 = picture page, 2 = video page
        when (((activity as? MultiMediaStudioActivity)?.getCurrentIndex())) {
            1 -> switchPictureMode()
            2 -> switchVideoMode()
            else -> {}
        }

        // Binding CameraView to the fragment's lifecycle lets the library open and close the
        // camera with the fragment, so no open call appears here.
        requireView().findViewById<CameraView>(R.id.camera).setLifecycleOwner(this)

        // 闪光灯
        requireView().findViewById<CheckBox>(R.id.cb_flash)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<CameraView>(R.id.camera)
                    .setFlash(if (isChecked) Flash.ON else Flash.OFF)
            }

        // 切换比例
        requireView().findViewById<ImageView>(R.id.iv_ratio).setOnClickListener {
            // Cycling wraps around. For example, with three ratios and position 2, incrementing
            // gives 3 and 3 % 3 gives 0. The shutter and ratio buttons are disabled, and the
            // camera is closed so the new size takes effect; nothing in this class re-enables
            // those buttons.
            if (mRatioList.size > 1) {
                requireView().findViewById<TextView>(R.id.tv_take_picture).isEnabled = false
                requireView().findViewById<ImageView>(R.id.iv_ratio).isEnabled = false
                mChangeRatio = true
                mCurrentRatioPosition++
                mCurrentRatioPosition %= mRatioList.size
                requireView().findViewById<CameraView>(R.id.camera)
                    .setPictureSize(mRatioList[mCurrentRatioPosition])
                requireView().findViewById<ImageView>(R.id.iv_ratio)
                    .setImageResource(mRatioImageSrc[mCurrentRatioPosition])
                requireView().findViewById<CameraView>(R.id.camera).close()
            }
        }

        // 拍照
        requireView().findViewById<TextView>(R.id.tv_take_picture).setOnClickListener {
            // A capture is allowed only while at least one slot remains. Both buttons stay
            // disabled until the capture result is handled outside this method.
            if (calculateLeftCount() > 0) {
                requireView().findViewById<CameraView>(R.id.camera).takePicture()
                requireView().findViewById<TextView>(R.id.tv_take_picture).isEnabled = false
                requireView().findViewById<ImageView>(R.id.iv_ratio).isEnabled = false
            } else {
                ToastHelper.show(R.string.camera_single_take_photo_max_num.toResString(mMaxNum))
            }
        }

        requireView().findViewById<CameraView>(R.id.camera)
            .addCameraListener(CameraFragmentCameraListener(this))

        // Seconds to milliseconds, so the default 60 becomes 60000.
        requireView().findViewById<CameraView>(R.id.camera)
            .setVideoMaxDuration(mMaxDuration * 1000)

        requireView().findViewById<ImageView>(R.id.tv_take_video).setOnClickListener {
            // Each recording gets a millisecond-timestamp name under VIDEO_PATH.
            val videoFile = File("${PhotoSaveFolder.VIDEO_PATH}${File.separator}${System.currentTimeMillis()}.mp4")
            requireView().findViewById<CameraView>(R.id.camera).takeVideo(videoFile)
        }

        // Tapping the progress ring during recording ends the video.
        requireView().findViewById<CircleProgressView>(R.id.v_progress).setOnClickListener {
            requireView().findViewById<CameraView>(R.id.camera).stopVideo()
        }
    }

    /**
     * Example: with mMaxNum 9 and 2 photos, the label reads "7" in the primary color. The complete
     * button shows 2, preview is visible and the host indicator is hidden. With 0 photos
     * everything reverts to the initial state, and with 9 photos the label reads "0" in gray.
     */
    internal fun updatePhotoCount() {
        requireView().findViewById<TextView>(R.id.tv_take_picture).text =
            calculateLeftCount().toString()
        requireView().findViewById<TextView>(R.id.tv_take_picture).setTextColor(
            if (calculateLeftCount() == 0) R.color.camera_gray.toColor else R.color.camera_color_primary.toColor
        )
        if (calculateLeftCount() < mMaxNum) {
            requireView().findViewById<TextView>(R.id.tv_complete).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_complete).text =
                R.string.camera_complete_num.toResString(mPhotos.size)
            (activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.INVISIBLE)
            requireView().findViewById<TextView>(R.id.tv_preview).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_complete).visibility = View.GONE
            (activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_preview).visibility = View.GONE
        }
    }

    private fun calculateLeftCount(): Int = mMaxNum - mPhotos.size

    /**
     * Absolute file paths of captured photos, in capture order. This same list object is handed to
     * the adapter, the preview intent and the completion callback.
     */
    internal val mPhotos = ArrayList<String>()

    /**
     * Returns null when there are no bytes, when external storage is not mounted, or when writing
     * throws. Otherwise it returns the absolute path of the written JPEG.
     */
    fun saveBitmap(jpeg: ByteArray?): String? {
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (jpeg == null || !sdCardExist) return null
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File("${PhotoSaveFolder.PHOTO_PATH}${File.separator}${fileName}")
        // Kept nullable outside the try so finally can close it, and so a throw from createNewFile
        // leaves nothing to close.
        var fos: FileOutputStream? = null
        return try {
            file.createNewFile()
            fos = FileOutputStream(file)
            fos.write(jpeg)
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                fos?.flush()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides every photo-only control, shows the recording controls, and turns audio on.
     */
    private fun switchVideoMode() {
        requireView().findViewById<CheckBox>(R.id.cb_flash).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_ratio).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.rl_take_picture).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_picture).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_take_video).visibility = View.VISIBLE

        requireView().findViewById<CameraView>(R.id.camera).setMode(Mode.VIDEO)
        requireView().findViewById<CameraView>(R.id.camera).setAudio(Audio.ON)
        mIsVideoMode = true

        // SizeSelectors.or uses the first selector that yields any size. It first tries widths up
        // to 720 with heights of at least 1280, then an exact 9:16 match (delta 0), and finally
        // the biggest size.
        val size720x1280 =
            SizeSelectors.and(SizeSelectors.maxWidth(720), SizeSelectors.minHeight(1280))
        val ratio9x16 = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0F)
        val videoSizeSelectors = SizeSelectors.or(size720x1280, ratio9x16, SizeSelectors.biggest())
        requireView().findViewById<CameraView>(R.id.camera).setVideoSize(videoSizeSelectors)
        // The preview stream uses the same selector as the output, so the preview matches the
        // recorded frame.
        requireView().findViewById<CameraView>(R.id.camera).setPreviewStreamSize(videoSizeSelectors)
    }

    /**
     * Also hides the record timer and progress ring, which only belong to video mode.
     */
    private fun switchPictureMode() {
        requireView().findViewById<CheckBox>(R.id.cb_flash).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_ratio).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.rl_take_picture).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_picture).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_take_video).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_record_time).visibility = View.GONE
        requireView().findViewById<CircleProgressView>(R.id.v_progress).visibility = View.GONE

        requireView().findViewById<CameraView>(R.id.camera).setMode(Mode.PICTURE)
        mIsVideoMode = false

        // With no ratios loaded, picture and preview sizes stay at the library defaults. Otherwise
        // the current ratio and its icon are reapplied.
        if (mRatioList.isNotEmpty()) {
            requireView().findViewById<CameraView>(R.id.camera)
                .setPictureSize(mRatioList[mCurrentRatioPosition])
            requireView().findViewById<CameraView>(R.id.camera)
                .setPreviewStreamSize(mRatioList[mCurrentRatioPosition])
            requireView().findViewById<ImageView>(R.id.iv_ratio)
                .setImageResource(mRatioImageSrc[mCurrentRatioPosition])
        }
    }

    inner class PageIndexReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra falls back to 1, which means picture mode. Values
            // other than 1 or 2 are ignored.
            val index = intent?.getIntExtra("extra_page_index", 1) ?: 1
            when (index) {
                1 -> switchPictureMode()
                2 -> switchVideoMode()
            }
        }
    }

    /**
     * Property initializers run during construction, so this receiver already exists when initPage
     * registers it.
     */
    private val mReceiver = PageIndexReceiver()
}
