/*
 * Hosts a two-page pager, gallery and capture, switched by three title tabs (gallery, photo,
 * video) above a sliding indicator. Setup waits for the storage permission check to pass; init
 * then makes sure the save folder and its .nomedia file exist, fills the pager and wires the tabs.
 * setCurrentPageIndex keeps mCurrentIndex, tab colours, indicator position and pager item in step.
 * Photo and video share pager item 1 and announce the chosen index through a local broadcast.
 * Subclasses supply limits and mode, and receive the result lists from onActivityResult.
 */
package com.alvotec.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alvotec.camera.adapter.MultiMediaStudioPagerAdapter
import com.alvotec.camera.constant.CameraMode
import com.alvotec.camera.constant.PhotoSaveFolder
import com.alvotec.core.Foundation
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.getToColor
import com.alvotec.core.ui.dialogs.newDialog
import com.alvotec.core.ui.dialogs.showWithCheck
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.FileUtil
import com.alvotec.core.util.PermissionUtil
import com.alvotec.core.util.ProcessUtil
import kotlinx.android.synthetic.main.camera_a_multi_media_studio.*
import java.io.File

abstract class MultiMediaStudioActivity : BaseActivity() {
    companion object {
        /**
         * These indices double as positions in mTitleView, whose order is gallery, photo, video.
         */
        const val INDEX_GALLERY = 0
        const val INDEX_CAMERA = 1
        const val INDEX_VIDEO = 2

        /**
         * Action of the local broadcast sent by sendMode; EXTRA_PAGE_INDEX carries the chosen tab
         * index.
         */
        const val ACTION_PAGE_INDEX = "action_page_index"
        const val EXTRA_PAGE_INDEX = "extra_page_index"
    }

    private val mTitleView = mutableListOf<TextView>()
    /**
     * Computed once, when the activity is constructed; centerIndicator aims each tab's centre at
     * this x offset.
     */
    private val mHalfScreenWidth = DisplayUtil.getScreenWidth(Foundation.appContext) / 2
    private var mCurrentIndex = INDEX_CAMERA
    abstract fun getMaxNum(): Int
    abstract fun getMaxVideoDuration(): Int
    abstract fun getMode(): CameraMode
    abstract fun onSelectedPhotoComplete(selectedList: ArrayList<String>?)
    abstract fun onSelectedVideoComplete(selectedList: ArrayList<String>?)
    /**
     * When true, initSwitchMode hides both the photo and the video tabs.
     */
    open fun onlyDisplayGallery() = false

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.camera_a_multi_media_studio
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // init runs only once the permission is held. In the rationale dialog, cancel finishes the
        // activity and grant asks again; the last callback opens the settings page.
        PermissionUtil.checkPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            {
                init()
            },
            { context, _, executor ->
                context.newDialog(this as? LifecycleOwner)
                    .message(R.string.save_img_need_sd_permission)
                    .negativeButton(R.string.cancel) {
                        executor.cancel()
                        ProcessUtil.safeFinishActivity(this)
                    }
                    .positiveButton(R.string.grant_permission) {
                        executor.execute()
                    }.showWithCheck()

            },
            {
                PermissionUtil.jumpToSettingPage(this, it)
            }
        )

    }

    protected fun init() {
        FileUtil.checkFolder(PhotoSaveFolder.BASE_PATH)
        val file = File(PhotoSaveFolder.BASE_PATH + File.separator + ".nomedia")
        // The folder is checked first so the file can be created; an existing file is left as it
        // is.
        file.createNewFile()

        val multiMediaStudioPagerAdapter = MultiMediaStudioPagerAdapter(supportFragmentManager,getMaxNum(), getMaxVideoDuration())
        view_pager.adapter = multiMediaStudioPagerAdapter
        initSwitchMode()
    }

    private fun initSwitchMode() {
        // Appended in INDEX_ order because every lookup uses those constants; init must run only
        // once or the list would grow.
        mTitleView += tv_gallery
        mTitleView += tv_photo
        mTitleView += tv_video
        if (onlyDisplayGallery()) {
            mTitleView[INDEX_VIDEO].visibility = View.GONE
            mTitleView[INDEX_CAMERA].visibility = View.GONE
        } else {
            // PHOTO hides the video tab, VIDEO hides the camera tab, and any other mode keeps all
            // three.
            when (getMode()) {
                CameraMode.PHOTO -> mTitleView[INDEX_VIDEO].visibility = View.GONE
                CameraMode.VIDEO -> mTitleView[INDEX_CAMERA].visibility = View.GONE
                else -> {
                }
            }
        }


        tv_gallery.setOnClickListener {
            mCurrentIndex = INDEX_GALLERY
            setCurrentPageIndex(INDEX_GALLERY)
        }
        tv_photo.setOnClickListener {
            mCurrentIndex = INDEX_CAMERA
            setCurrentPageIndex(INDEX_CAMERA)
        }
        tv_video.setOnClickListener {
            mCurrentIndex = INDEX_VIDEO
            setCurrentPageIndex(INDEX_VIDEO)
        }

    }

    private fun sendMode(index: Int) {
        val intent = Intent(ACTION_PAGE_INDEX)
        intent.putExtra(EXTRA_PAGE_INDEX, index)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun setIndicatorBackground(@ColorRes colorId: Int) {
        pager_indicator.setBackgroundColor(getToColor(colorId))
    }

    private fun setTitleViewTextColor(@ColorRes colorId: Int, currentIndex: Int) {
        // Every other tab gets colorId, and the current tab gets the primary colour.
        mTitleView.filterIndexed { i, _ -> i != currentIndex }.forEach {
            it.setTextColor(getToColor(colorId))
        }
        mTitleView[currentIndex].setTextColor(getToColor(R.color.camera_color_primary))

    }

    /**
     * Index 2 selects pager item 1 and broadcasts 2; index 0 selects item 0 and sends no
     * broadcast.
     */
    fun setCurrentPageIndex(index: Int) {
        mCurrentIndex = index
        setIndicatorStyle(mCurrentIndex)
        centerIndicator(mCurrentIndex)
        if (index != INDEX_GALLERY) {
            view_pager.currentItem = 1
            sendMode(index)
        } else {
            view_pager.currentItem = 0
        }
    }

    fun getCurrentIndex() = mCurrentIndex

    fun setIndicatorVisibility(visibility: Int) {
        pager_indicator.visibility = visibility
    }

    private fun centerIndicator(currentIndex: Int) {
        // Posted so the tab widths are read after layout rather than before measurement.
        ll_indicator.post {
            // Tabs to the left of the current one; their widths are summed below, and an empty
            // list gives 0.
            val toList = mTitleView.filterIndexed { index, _ -> index < currentIndex }
            val i = when {
                toList.isEmpty() -> {
                    0
                }
                else -> {
                    toList.map { it.width }.reduce { acc, width ->
                        acc + width
                    }
                }
            }
            // With half width 540, a current tab 200 wide and earlier tabs totalling 340, padding
            // is 540 - 100 - 340 = 100, which puts the tab's centre at x 540 when the row starts
            // at the screen's left edge.
            val leftOffset = mHalfScreenWidth - mTitleView[currentIndex].width / 2 - i
            ll_indicator.setPadding(leftOffset, 0, 0, 0)
            ll_indicator.requestLayout()
        }
    }

    private fun setIndicatorStyle(currentIndex: Int) {

        // Camera and video share the dark style; any other index leaves colours unchanged.
        when (currentIndex) {
            INDEX_CAMERA -> {
                setIndicatorBackground(R.color.camera_black_bg)
                setTitleViewTextColor(R.color.camera_tc6, currentIndex)

            }
            INDEX_VIDEO -> {
                setIndicatorBackground(R.color.camera_black_bg)
                setTitleViewTextColor(R.color.camera_tc6, currentIndex)
            }
            INDEX_GALLERY -> {
                setIndicatorBackground(R.color.white)
                setTitleViewTextColor(R.color.camera_tc5, currentIndex)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //来源于拍照
        if (resultCode == Activity.RESULT_OK && requestCode == 546) {
            // The list is null when data or the extra is missing, and it is passed on as it is.
            val completeList = data?.getStringArrayListExtra("camera_extra_complete_list")
            onSelectedPhotoComplete(completeList)
        }
        //来源于视频
        if (resultCode == Activity.RESULT_OK && requestCode == 819) {
            val completeList = data?.getStringArrayListExtra("video_extra_complete_list")
            onSelectedVideoComplete(completeList)
        }
    }

}
