/*
 * Shows a full-screen preview of the photo paths passed in the intent. A large one-page-at-a-time
 * pager (rv_photo) and a thumbnail strip (rv_picture) stay in step through mCurrentIndex. In
 * camera mode photos can be deleted, and every remaining one is returned. Otherwise each photo can
 * be deselected and reselected, and only the selected ones are returned, in ascending position
 * order. Editing launches ImageEditorActivity for a result and replaces the current path; after
 * that, cancel or back asks for confirmation before leaving.
 */
package com.alvotec.camera.component.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.camera.R
import com.alvotec.camera.component.editor.ImageEditorActivity
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.extension.getToColor
import com.alvotec.core.extension.toResString
import com.alvotec.core.ui.dialogs.newDialog
import com.alvotec.core.ui.dialogs.positiveButtonColor
import com.alvotec.core.ui.dialogs.showWithCheck
import com.alvotec.core.util.ProcessUtil

class PhotoPreviewActivity : BaseActivity() {
    /**
     * Both adapters are given this same list instance, so removals and url changes made here are
     * what they display once notified.
     */
    private var mPhotoUrls: MutableList<PhotoSelectedEntity> = mutableListOf()

    // 专门存索引
    private val mSelectedIndex = mutableListOf<Int>()

    private var mSingleAdapter: SinglePhotoPreviewAdapter? = null


    /**
     * Shared by the pager, the thumbnail strip, edit, delete and select; it becomes -1 only after
     * the last photo is deleted.
     */
    private var mCurrentIndex: Int = 0

    private var mAdapter: PhotoPreviewAdapter? = null

    private var mIsFromCamera = false

    /**
     * Set only after an edit returns a non-blank path; while true, cancel and back go through
     * showCancelDialog.
     */
    private var mIsModifyPhoto= false

    companion object {
        const val EXTRA_PHOTO_LIST = "extra_photo_list"

        const val DEFAULT_SHOW_PHOTO_INDEX = 0
        /**
         * Matched in onActivityResult to pick out the editor's result.
         */
        const val REQUEST_CROP_IMAGE = 1911
    }

    override fun initViewConfig() {
        mViewConfig.layoutId = R.layout.camera_a_photo_preview
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // A missing extra gives a length of 0 and empty lists; otherwise every position starts out
        // selected.
        val list = intent.getStringArrayListExtra(EXTRA_PHOTO_LIST)
        val length = list?.size?:0
        for (index in 0 until length) {
            mSelectedIndex.add(index)
            list?.get(index)?.let {
                mPhotoUrls.add(PhotoSelectedEntity(it))
            }
        }
        // Picks the mode: camera mode shows the delete button, the other mode shows the selection
        // number or icon.
        mIsFromCamera = intent.getBooleanExtra("extra_is_from_camera", false)
        if (mIsFromCamera) {
            findViewById<TextView>(R.id.tv_num).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            initDeleteView()
        } else {
            findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            initSelectedNumView()
        }
        // Runs after mPhotoUrls is filled, because both adapters are built around that list.
        initPhotoRecycler()
        // Shows "1" at start, since position 0 is selected and first in mSelectedIndex.
        findViewById<TextView>(R.id.tv_num).text = (mCurrentIndex + 1).toString()
        updateCompleteNum()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            if(mIsModifyPhoto){
                showCancelDialog()
            }else{
                ProcessUtil.safeFinishActivity(this)
            }
        }
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            if (mPhotoUrls.isNotEmpty()) {
                val intent = Intent(this, ImageEditorActivity::class.java)
                intent.putExtra("extra_photo_url", mPhotoUrls[mCurrentIndex].url)
                intent.putExtra("extra_is_from_camera", mIsFromCamera)
                startActivityForResult(intent,REQUEST_CROP_IMAGE)
            }
        }

    }

    private fun initPhotoRecycler() {
        val pictureManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_picture).layoutManager = pictureManager
        // The thumbnail tap moves the current index, refreshes the selection badge, and jumps the
        // pager to that photo; the full refresh redraws the highlight on the old and new
        // thumbnails.
        mAdapter = PhotoPreviewAdapter(mPhotoUrls, mCurrentIndex) { selectIndex ->
            mCurrentIndex = selectIndex
            // 修改底部索引
            if (!mIsFromCamera) {
                updateSelectedOrder(selectIndex)
            }
            findViewById<RecyclerView>(R.id.rv_photo).scrollToPosition(mCurrentIndex)
            mAdapter?.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.rv_picture).adapter = mAdapter
        val photoManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_photo).layoutManager = photoManager
        // The snap helper settles the pager on one page, and the scroll listener asks it which
        // view snapped to learn the page now shown.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_photo))
        findViewById<RecyclerView>(R.id.rv_photo).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 获取实际位置
                val manager = findViewById<RecyclerView>(R.id.rv_photo).layoutManager
                val view = snapHelper.findSnapView(manager)
                val index = if (view != null && manager != null) {
                    manager.getPosition(view)
                } else {
                    -1
                }
                // The index is -1 when no view has snapped; only a real page change is passed on
                // to the thumbnails and the badge.
                if (mCurrentIndex != index && index != -1) {
                    mCurrentIndex = index
                    findViewById<RecyclerView>(R.id.rv_picture).scrollToPosition(index)
                    mCurrentIndex = index
                    mAdapter?.setCurrentIndex(mCurrentIndex)
                    if (!mIsFromCamera) {
                        updateSelectedOrder(mCurrentIndex)
                    }
                }
            }
        })
        mSingleAdapter = SinglePhotoPreviewAdapter(mPhotoUrls) {
            toggleComponent()
        }
        findViewById<RecyclerView>(R.id.rv_photo).adapter = mSingleAdapter

    }

    private fun showCancelDialog() {
        // Confirming finishes without setting a result, so the edits are not returned.
        newDialog(this).message(R.string.camera_modify_photo_cancel_tips)
            .negativeButton(R.string.cancel).positiveButtonColor(getToColor(R.color.camera_color_primary))
            .positiveButton(R.string.confirm, null) {
                ProcessUtil.safeFinishActivity(this)
            }.showWithCheck()
    }

    override fun onBackPressed() {
        if(mIsModifyPhoto){
            showCancelDialog()
        }else{
            super.onBackPressed()
        }
    }

    override fun beforeSetLayout() {
        // Called before the layout is set, since window features must be requested before content
        // exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun updateCompleteNum() {
        val completeNumView = findViewById<TextView>(R.id.tv_complete)
        if (mIsFromCamera) {
            // Camera mode counts all remaining photos, the other mode only the selected ones;
            // either way the button is enabled only while mSelectedIndex is non-empty.
            completeNumView.text = toResString(R.string.camera_complete_num, mPhotoUrls.size)
        } else {
            completeNumView.text = toResString(R.string.camera_complete_num, mSelectedIndex.size)
        }
        completeNumView.isEnabled = mSelectedIndex.isNotEmpty()
        // The listener is set again on every call, and the result list is built at click time from
        // the current state.
        findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            if (mSelectedIndex.isNotEmpty()) {
                val list = ArrayList<String>()
                // 这里只要把 mPhotoUrls 取出来即可，但是注意它是保持用户原切换或原顺序
                if (mIsFromCamera) {
                    mPhotoUrls.forEach {
                        list.add(it.url)
                    }
                } else {
                    // mSelectedIndex is sorted, so the result follows ascending position, not the
                    // order of taps.
                    mSelectedIndex.forEach {
                        // 这里只要把 mPhotoUrls 取出来即可，但是注意它是保持用户原切换或原顺序
                        list.add(mPhotoUrls[it].url)
                    }
                }
                val intent = Intent()
                intent.putStringArrayListExtra("camera_extra_complete_list", list)
                setResult(Activity.RESULT_OK, intent)
                ProcessUtil.safeFinishActivity(this)
            }
        }
    }

    private fun initSelectedNumView() {
        // 取消选中
        findViewById<TextView>(R.id.tv_num).setOnClickListener {
            // The contains check makes repeated taps harmless; deselecting swaps the number for
            // the empty icon, clears the entity flag and redraws one thumbnail.
            if (mSelectedIndex.contains(mCurrentIndex)) {
                mSelectedIndex.remove(mCurrentIndex)
                mSelectedIndex.sort()
                findViewById<TextView>(R.id.tv_num).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_select).visibility = View.VISIBLE
                mPhotoUrls[mCurrentIndex].selected = false
                mAdapter?.notifyItemChanged(mCurrentIndex)
                updateCompleteNum()
            }
        }
        // 恢复选中
        findViewById<ImageView>(R.id.iv_select).setOnClickListener {
            if (!mSelectedIndex.contains(mCurrentIndex)) {
                mSelectedIndex.add(mCurrentIndex)
                mSelectedIndex.sort()
                // Runs after the sort so the badge shows the new rank; reselecting 2 with [0, 3]
                // selected gives [0, 2, 3] and shows "2".
                updateSelectedOrder(mCurrentIndex)
                mPhotoUrls[mCurrentIndex].selected = true
                mAdapter?.notifyItemChanged(mCurrentIndex)
                findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
                updateCompleteNum()
            }
        }

    }

    private fun initDeleteView() {
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            // Removes the current photo from the list both adapters share.
            mPhotoUrls.removeAt(mCurrentIndex)
            mSelectedIndex.remove(mCurrentIndex)
            mAdapter?.notifyItemRemoved(mCurrentIndex)
            if (mPhotoUrls.isNotEmpty()) {
                // 更新 当前选中
                mCurrentIndex = if (mCurrentIndex >= mPhotoUrls.size) mCurrentIndex - 1 else mCurrentIndex
                mAdapter?.setCurrentIndex(mCurrentIndex)
                mSingleAdapter?.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.rv_photo).scrollToPosition(mCurrentIndex)
                updateCompleteNum()
            } else {
                // Deleting the final photo finishes without setting a result.
                mCurrentIndex = -1
                ProcessUtil.safeFinishActivity(this)
            }

        }
    }


    private fun updateSelectedOrder(position: Int) {
        // Because the list is sorted, indexOf gives the position's rank among selected photos, or
        // -1 when it is not selected.
        val index = mSelectedIndex.indexOf(position)
        val tvNum = findViewById<TextView>(R.id.tv_num)
        val ivSelect = findViewById<ImageView>(R.id.iv_select)
        if (index != -1) {
            // 存在: 显示并更新序号
            tvNum.text = (index + 1).toString()
            tvNum.visibility = View.VISIBLE
            ivSelect.visibility = View.GONE
        } else {
            // 不存在: 显示未选中状态
            tvNum.visibility = View.GONE
            ivSelect.visibility = View.VISIBLE
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful editor result counts; a non-blank path replaces the current entry in
        // place, and the thumbnail is redrawn even when no path came back.
        if (requestCode == REQUEST_CROP_IMAGE && resultCode == Activity.RESULT_OK) {
            val url  = data?.getStringExtra("extra_crop_image_url")
            if (!url.isNullOrBlank()) {
                mPhotoUrls[mCurrentIndex].url = url
                mSingleAdapter?.notifyItemChanged(mCurrentIndex)
                mIsModifyPhoto = true
            }
            mAdapter?.notifyItemChanged(mCurrentIndex)
        }
    }

    /**
     * Tapping the large photo toggles the close bar, the edit bar and the thumbnail strip
     * together, based on whether the close bar is currently visible.
     */
    private fun toggleComponent() {
        val closeLayout = findViewById<RelativeLayout>(R.id.ll_close)
        if (closeLayout.visibility == View.VISIBLE) {
            // 不可见
            closeLayout.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_edit).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_picture).visibility = View.GONE

        } else {
            // 可见
            closeLayout.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_edit).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_picture).visibility = View.VISIBLE
        }
    }
}
