/*
 * Full-screen player for one video path taken from the intent, looping once prepared and toggling
 * pause with a tap on the video area. Cancel just finishes, so the caller gets the default
 * canceled result, and is labelled retake when the extra marks the video as coming from the
 * camera. Complete returns RESULT_OK with the path as a one-element string list. Leaving the
 * screen pauses playback and shows the play icon.
 */
package com.alvotec.camera.component.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.alvotec.camera.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.util.ProcessUtil

/**
 * 视频预览: 循环播放 camera_extra_video_path 的视频, 完成时返回 video_extra_complete_list
 */
class VideoPreviewActivity : BaseActivity() {

    companion object {
        const val EXTRA_VIDEO_PATH = "camera_extra_video_path"
        const val EXTRA_IS_FROM_CAMERA = "extra_is_from_camera"
        const val VIDEO_EXTRA_COMPLETE_LIST = "video_extra_complete_list"
    }

    private var mVideoPath: String? = null
    private var mIsFromCamera = false

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.camera_a_video_preview
    }

    override fun beforeSetLayout() {
        // Runs before the layout is set, which the title window feature request requires.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        mVideoPath = intent.getStringExtra(EXTRA_VIDEO_PATH)
        mIsFromCamera = intent.getBooleanExtra(EXTRA_IS_FROM_CAMERA, false)

        // 拍摄来源: 取消即重拍
        findViewById<TextView>(R.id.tv_cancel).setText(if (mIsFromCamera) R.string.camera_retake else R.string.cancel)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            ProcessUtil.safeFinishActivity(this)
        }
        findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            // Without a path from the intent, complete does nothing and the screen stays open.
            val path = mVideoPath ?: return@setOnClickListener
            val intent = Intent()
            intent.putStringArrayListExtra(VIDEO_EXTRA_COMPLETE_LIST, arrayListOf(path))
            setResult(Activity.RESULT_OK, intent)
            ProcessUtil.safeFinishActivity(this)
        }

        val videoView = findViewById<VideoView>(R.id.video_view)
        val playView = findViewById<ImageView>(R.id.iv_play)
        videoView.setOnPreparedListener {
            // Looping is set on the prepared MediaPlayer, so playback restarts at the end without
            // extra handling.
            it.isLooping = true
            videoView.start()
        }
        videoView.setVideoPath(mVideoPath)
        // 点击暂停/继续播放
        findViewById<View>(R.id.fl_video).setOnClickListener {
            // The play icon is visible exactly while a tap has paused playback.
            if (videoView.isPlaying) {
                videoView.pause()
                playView.visibility = View.VISIBLE
            } else {
                videoView.start()
                playView.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val videoView = findViewById<VideoView>(R.id.video_view)
        // This class does not resume playback later; a tap restarts it and hides the icon again.
        if (videoView.isPlaying) {
            videoView.pause()
            findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
        }
    }
}
