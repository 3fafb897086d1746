/*
 * Shows device media grouped by directory and lets the user pick up to a maximum count, then hand
 * the chosen paths to the host studio activity or to a preview screen. A view model publishes
 * directory and media lists as live data, and the fragment observes both to fill a slide-down
 * directory list and a four-column media grid. Picking a directory writes that directory's media
 * into the view model's media list, which fires the observer again and rebuilds the grid.
 * Selection lives in one ordered list whose positions give each bean its one-based cheesedIndex,
 * and the masks are recomputed on every toggle.
 */
package com.alvotec.camera.component.gallery

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.camera.MultiMediaStudioActivity
import com.alvotec.camera.R
import com.alvotec.camera.component.gallery.cell.MediaCell
import com.alvotec.camera.component.gallery.cell.MediaDirCell
import com.alvotec.camera.component.gallery.entity.Media
import com.alvotec.camera.component.gallery.entity.MediaCheesedBean
import com.alvotec.camera.component.gallery.entity.MediaDirBean
import com.alvotec.camera.component.preview.PhotoPreviewActivity
import com.alvotec.camera.constant.CameraMode
import com.alvotec.core.Foundation
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.ProcessUtil

/**
 * @Description: 相册
 */
class GalleryFragment : BaseFragment() {

    /**
     * Assigned in initPage, so any method that touches it before initPage runs throws.
     */
    private lateinit var mGalleryViewModel: GalleryViewModel

    /**
     * The directory currently marked as picked; onCheesedDir clears its flag before marking a new
     * one.
     */
    private var mCheesedDir: MediaDirBean? = null

    /**
     * Whether the directory list is expanded; change it through setMIsShowingDir so the arrow icon
     * stays in step.
     */
    private var mIsShowingDir = false
    private var mPhotoDirAdapter: BaseRecyclerAdapter? = null
    private var mMediaAdapter: BaseRecyclerAdapter? = null

    /**
     * Selected beans in pick order. Grid rebuilds look beans up here by id, so a selection
     * survives a switch between directories.
     */
    private var mCheesedPhotoList = mutableListOf<MediaCheesedBean>()

    /**
     * Default cap on picks, replaced by the fragment arguments in initPage.
     */
    private var mMaxNum = 9

    //最长视频时长限制
    private var mMaxDuration = 60

    /**
     * Square cell edge in pixels: screen width minus 27dp, split over the columns. On a 1080 px
     * screen where 27dp is 81 px, that gives 999 / 4, about 249 px per cell.
     */
    private val mPhotoDimen =
        (DisplayUtil.getScreenWidth(Foundation.appContext) - DisplayUtil.dpToPx(
            Foundation.appContext,
            27f
        )) / PHOTO_COLUMN

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.camera_f_gallery)
    }

    /**
     * Both observers ignore empty lists, so an empty emission leaves the current grid and
     * directory list as they are.
     */
    override fun initPage() {
        mGalleryViewModel = getFragmentViewModel(GalleryViewModel::class.java)
        mGalleryViewModel.mDirList.observe(this) {
            if (it.isNotEmpty()) {
                showDirList(it)
            }
        }
        mGalleryViewModel.mMediaList.observe(this) {
            if (it.isNotEmpty()) {
                showMediaList(it)
            }
        }

        // With no arguments, or no key, the cap stays 9.
        mMaxNum = arguments?.getInt("camera_arg_max_num", 9) ?: 9
        // The argument is in seconds and is stored in milliseconds, so 60 becomes 60000 before it
        // reaches each MediaCell.
        mMaxDuration =
            (arguments?.getInt("video_arg_max_duration", 60) ?: 60) * 1000

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            ProcessUtil.safeFinishActivity(this)
        }
        // Loading starts only when the fragment is attached to an activity.
        activity?.run {
            mGalleryViewModel.initPhotoData(this)
        }
        initDir()


        // Sends the selected paths in pick order. The activity starts the preview, so result code
        // 546 comes back to the activity, not to this fragment.
        requireView().findViewById<TextView>(R.id.tv_preview).setOnClickListener {
            val intent = Intent(context, PhotoPreviewActivity::class.java)
            val photoList = arrayListOf<String>()
            mCheesedPhotoList.forEach {
                it.url?.let { url -> photoList.add(url) }
            }
            intent.putStringArrayListExtra("extra_photo_list", photoList)
            activity?.startActivityForResult(
                intent, 546
            )
        }
        // Beans with a null url are skipped, so the host may receive fewer paths than the shown
        // count.
        requireView().findViewById<TextView>(R.id.tv_complete_num).setOnClickListener {
            val photoList = arrayListOf<String>()
            mCheesedPhotoList.forEach {
                it.url?.let { url -> photoList.add(url) }
            }
            (activity as? MultiMediaStudioActivity)?.onSelectedPhotoComplete(photoList)
        }
    }

    /**
     * Keeps the flag and the expand or collapse icon in step.
     */
    private fun setMIsShowingDir(isShowingDir: Boolean) {
        mIsShowingDir = isShowingDir
        requireView().findViewById<ImageView>(R.id.iv_dir_status).setImageResource(
            if (mIsShowingDir) {
                R.drawable.camera_ic_collapse
            } else {
                R.drawable.camera_ic_expand
            }
        )
    }


    /**
     * Toggles the directory list by sliding it between its resting place and its own height above
     * it.
     */
    private fun initDir() {
        requireView().findViewById<LinearLayout>(R.id.ll_choose_dir).setOnClickListener {
            val rvDir = requireView().findViewById<RecyclerView>(R.id.rv_dir)
            if (mIsShowingDir) {
                rvDir.showUp(300).start()
                setMIsShowingDir(false)
            } else {
                rvDir.showDown(300).start()
                setMIsShowingDir(true)
            }
        }
        // Deferred to the next frame because the height is still zero before layout. The list then
        // starts hidden above its place.
        doOnNextFrame {
            requireView().findViewById<RecyclerView>(R.id.rv_dir).translationY = -requireView().findViewById<RecyclerView>(R.id.rv_dir).height.toFloat()
        }
    }

    /**
     * Chooses the empty message from the host's camera mode; any other mode, or a different host,
     * gets the general media text.
     */
    private fun setEmptyText() {
        val mode = (activity as? MultiMediaStudioActivity)?.getMode()
        val mediaType = when (mode) {
            CameraMode.VIDEO -> {
                toResString(R.string.camera_empty_video)
            }
            CameraMode.PHOTO -> {
                toResString(R.string.camera_empty_photo)
            }
            else -> {
                toResString(R.string.camera_empty_media)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_empty).text = mediaType
    }

    /**
     * Changes the mask flag only on unselected beans (cheesedIndex 0) and does not notify the
     * adapter itself.
     */
    private fun showMask(show: Boolean) {
        val data = mMediaAdapter?.cells?.filter {
            val bean = it.mData as? MediaCheesedBean
            bean?.cheesedIndex == 0
        }
        data?.forEach {
            val bean = it.mData as? MediaCheesedBean
            bean?.showMask = show
        }
    }

    /**
     * Sets the flag on every video bean, selected or not. It runs after showMask in the click
     * handler, so it overrides any video mask that showMask(false) just cleared.
     */
    private fun showVideoMask(show: Boolean) {
        val data = mMediaAdapter?.cells?.filter {
            val bean = it.mData as? MediaCheesedBean
            bean?.isVideo == true
        }
        data?.forEach {
            val bean = it.mData as? MediaCheesedBean
            bean?.showMask = show
        }
    }

    /**
     * While anything is selected, the complete bar shows and the host's indicator hides; otherwise
     * the reverse.
     */
    private fun checkCheesedStatus() {
        val num = mCheesedPhotoList.size
        requireView().findViewById<TextView>(R.id.tv_complete_num).text =
            toResString(R.string.camera_complete_num, num)
        if (mCheesedPhotoList.isNotEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.ll_complete).visibility = View.VISIBLE
            (activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.INVISIBLE)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.ll_complete).visibility = View.INVISIBLE
            (activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.VISIBLE)
        }
    }

    /**
     * The layout manager and adapter are created once; later calls clear the cells and refill the
     * same adapter.
     */
    private fun showMediaList(photoList: List<Media>) {
        if (photoList.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_photo).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.v_empty_video).visibility = View.GONE

            if (mMediaAdapter == null) {
                val linearLayoutManager = GridLayoutManager(context, PHOTO_COLUMN)
                requireView().findViewById<RecyclerView>(R.id.rv_photo).layoutManager =
                    linearLayoutManager
                mMediaAdapter = BaseRecyclerAdapter()
                requireView().findViewById<RecyclerView>(R.id.rv_photo).adapter = mMediaAdapter
            }
            mMediaAdapter?.clear()
            // Hides the bar only when nothing is selected, so a selection kept from another
            // directory keeps it visible.
            if (mCheesedPhotoList.isEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.ll_complete).visibility =
                    View.GONE
                (activity as? MultiMediaStudioActivity)?.setIndicatorVisibility(View.VISIBLE)
            }
            photoList.forEach { photo ->
                val oldMediaBean = mCheesedPhotoList.find { it.id == photo.id }
                // Reusing the selected bean keeps its index and mask flag in the new cell.
                val mediaBean = oldMediaBean ?: MediaCheesedBean(
                    id = photo.id, url = photo.path, isVideo = photo.isVideo, duration = photo.duration
                )
                val cell = MediaCell(mediaBean, mPhotoDimen, mMaxDuration) {
                    if (it.cheesedIndex == 0) { //当从未选中状态 -> 选中状态
                        // When the cap is already reached, a tap on an unselected item does
                        // nothing.
                        if (mCheesedPhotoList.size == mMaxNum) {
                            return@MediaCell //超过最大数限制，不能选中
                        }
                        mCheesedPhotoList.add(it)
                        // The index is the new list size; the third pick gets 3.
                        it.cheesedIndex = mCheesedPhotoList.size
                        if (mCheesedPhotoList.size == mMaxNum) {
                            showMask(true) //刚好到达最大数，其他蒙层展示
                        }
                    } else { //从选中状态 -> 未选中状态
                        // After a removal the rest are renumbered in order: with A=1, B=2, C=3,
                        // removing B leaves A=1 and C=2.
                        mCheesedPhotoList.remove(it)
                        it.cheesedIndex = 0
                        showMask(false) //未达到最大数，有蒙层消失
                        mCheesedPhotoList.forEachIndexed { index, bean ->
                            bean.cheesedIndex = index + 1
                        }
                    }
                    // Videos are masked whenever at least one item is selected.
                    showVideoMask(mCheesedPhotoList.isNotEmpty())
                    // One full refresh redraws the changed numbers and masks on all cells.
                    mMediaAdapter?.notifyDataSetChanged()
                    checkCheesedStatus()
                }
                mMediaAdapter?.add(cell)
            }
            // Reapplies the full-selection mask to the rebuilt cells, because their beans may be
            // new or reused.
            if (mCheesedPhotoList.size == mMaxNum) { //刚好到达最大数，其他蒙层展示
                showMask(true)
            } else { //未达到最大数，其他蒙层消失
                showMask(false)
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_photo).visibility = View.GONE
            requireView().findViewById<View>(R.id.v_empty_video).visibility = View.VISIBLE
            setEmptyText()
        }
    }

    /**
     * Cells are appended to the adapter. Any directory flagged as picked becomes current and shows
     * its name; if several are flagged, the last one wins.
     */
    private fun showDirList(dirList: List<MediaDirBean>) {
        if (dirList.isEmpty()) return
        if (mPhotoDirAdapter == null) {
            mPhotoDirAdapter = BaseRecyclerAdapter()
            requireView().findViewById<RecyclerView>(R.id.rv_dir).adapter = mPhotoDirAdapter
        }
        dirList.forEach { dir ->
            val cell = MediaDirCell(dir) { onCheesedDir(it) }
            mPhotoDirAdapter?.add(cell)
            if (dir.isCheesed) {
                requireView().findViewById<TextView>(R.id.tv_dir_name).text = dir.dirName
                mCheesedDir = dir
            }
        }
    }

    /**
     * Moves the picked flag, then writes the directory's media into the view model, which rebuilds
     * the grid through the observer. Closing the list is delayed by 200 ms.
     */
    private fun onCheesedDir(dir: MediaDirBean) {
        mCheesedDir?.isCheesed = false
        dir.isCheesed = true
        mCheesedDir = dir
        requireView().findViewById<TextView>(R.id.tv_dir_name).text = mCheesedDir?.dirName
        mGalleryViewModel.mMediaList.value = mCheesedDir?.directory?.mediaList
        val anim = requireView().findViewById<RecyclerView>(R.id.rv_dir).showUp(200)
        anim.startDelay = 200
        setMIsShowingDir(false)
        anim.start()
    }

    /**
     * Animates from the resting position up by the view's height, read when the animator is built.
     */
    private fun View.showUp(duration: Int): ObjectAnimator {
        val y = ObjectAnimator.ofFloat(this, "translationY", 0f, -height.toFloat())
        y.duration = duration.toLong()
        return y
    }

    /**
     * Reverses showUp: slides from one height above down to the resting position.
     */
    private fun View.showDown(duration: Int): ObjectAnimator {
        val y = ObjectAnimator.ofFloat(this, "translationY", -height.toFloat(), 0f)
        y.duration = duration.toLong()
        return y
    }

    companion object {
        /**
         * Used both for the grid span and for dividing the width into cell size.
         */
        private const val PHOTO_COLUMN = 4
    }
}
