/*
 * Lets the user pick up to a maximum number of local images, grouped by directory, and returns the
 * chosen paths to the host activity as a result. initPage wires the views, sizes the cells and
 * asks for storage permission. Only when permission is granted does initData create the view model
 * and observe its directory and path lists, which rebuild the two lists. Selection state lives in
 * mChooseImageBeans, with each chosen bean's chooseIndex equal to its 1-based position there. The
 * directory panel slides in and out, tracked by mIsShowingDir, and a back press closes it first.
 */
package com.alvotec.core.gallery

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.core.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.base.IBackPressHandler
import com.alvotec.core.easy.BaseRecyclerAdapter
import com.alvotec.core.extension.getToColor
import com.alvotec.core.extension.showDown
import com.alvotec.core.extension.showUp
import com.alvotec.core.extension.toResString
import com.alvotec.core.gallery.bean.ImageChooseBean
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.ui.FinishActivityListener
import com.alvotec.core.util.DisplayUtil
import com.alvotec.core.util.PermissionUtil
import java.io.Serializable
import java.util.ArrayList

class GalleryFragment : BaseFragment(), IBackPressHandler {

	companion object{
		// 允许图片选择的最大图片数量
		val PIC_IMAGE_MAX_NUM = "PIC_IMAGE_MAX_NUM"
		// 选中页面的图片集合
		val CHOOSE_IMAGE_LIST = "CHOOSE_IMAGE_LIST"

		// 默认列数
		private const val PHOTO_COLUMN = 4
	}

	/**
	 * Ordered selection: the bean at position i has chooseIndex i + 1. It is cleared whenever a
	 * new photo list is shown.
	 */
	protected var mChooseImageBeans: MutableList<ImageChooseBean> = ArrayList<ImageChooseBean>()

	/**
	 * Set only in setArguments, to 100 when the key is missing; with 0 the limit check in
	 * ImageChooseListenerImpl refuses every pick.
	 */
	internal var mMaxPicNum = 0
	private var mPhotoRecyclerView:RecyclerView? = null
	internal var mDirRecyclerView:RecyclerView? = null
	internal var mDirView:TextView? = null
	private var mPreView:TextView? = null
	private var mFinishView:TextView? = null
	private var mImageDimen = 0
	private var mDirImageDimen = 0

	// 是否显示图片目录列表
	internal var mIsShowingDir = false

	internal var mImageChooseAdapter: ImageChooseAdapter? = null
	internal var mImageDirAdapter: BaseRecyclerAdapter? = null

	internal lateinit var mGalleryViewModel: GalleryViewModel
	// 已选中的目录
	private var mChoosedDirBean:ImageDirBean? = null

	override fun initViewConfig() {
		mViewConfig.layoutId = R.layout.f_gallery
	}

	override fun initPage() {
		val rootView:View = view!!
		val cancel: View = rootView.findViewById(R.id.cancel)
		mFinishView = rootView.findViewById(R.id.finish)
		cancel.setOnClickListener(FinishActivityListener(activity))
		mFinishView!!.setOnClickListener (object :View.OnClickListener{
			override fun onClick(v: View) {
				handleConfirmFinish()
			}
		})

		mPhotoRecyclerView = rootView.findViewById(R.id.list_image)
		mDirRecyclerView = rootView.findViewById(R.id.list_dirchoose)
		mDirView = rootView.findViewById(R.id.txt_image_choose_dir)
		mPreView = rootView.findViewById(R.id.preview)

		mDirView!!.setOnClickListener(object :View.OnClickListener{
			override fun onClick(v: View) {
				handleDirClick()
			}
		})
		mPreView!!.setOnClickListener(object :View.OnClickListener{
			override fun onClick(v: View) {
				handlePreview()
			}
		})

		// 图片目录列表默认Y轴平移到屏幕外
		val translationYOffset =
				DisplayUtil.dpToPx(context!!, 300f)
		// The panel starts offset off screen; handleDirClick moves it with showUp and showDown.
		mDirRecyclerView!!.translationY = translationYOffset.toFloat()

		// 图片列表的每个格子宽高
		mImageDimen = (DisplayUtil.getScreenWidth(
				context!!
		) -
				DisplayUtil.dpToPx(context!!, 2f) * (PHOTO_COLUMN + 1)) / PHOTO_COLUMN
		// 图片目录列表的每行宽高
		mDirImageDimen =
				DisplayUtil.dpToPx(context!!, 75f)

		// The view model is created only after permission is granted, so mGalleryViewModel stays
		// uninitialised until then.
		checkPermission()

		// Registering lets the activity call handleBackPress before its own back handling.
		if (activity is BaseActivity) {
			(activity as BaseActivity).addBackPressHandler(this)
		}
	}

	private fun checkPermission() {
		PermissionUtil.checkPermission(
				context,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				{
					initData()
				},
				GalleryFragmentPermissionRationaleClosure(this),
				{
					PermissionUtil.jumpToSettingPage(activity, it)
				})
	}

	private fun initData() {
		mGalleryViewModel = getFragmentViewModel(
			GalleryViewModel::class.java
		)
		// Empty emissions are ignored, so the previously shown list stays on screen.
		mGalleryViewModel.mImageDirBeanList.observe(this,
				Observer<List<ImageDirBean>> {
					if (it.isNotEmpty()) {
						showDirList(it)
					}
				})
		mGalleryViewModel.mPathList.observe(this,
				Observer<List<String>> {
					if (it.isNotEmpty()) {
						showPhotoList(it)
					}
				})
		activity?.let {
			// Results come back through the two observers above, not as a return value.
			mGalleryViewModel.initData(it)
		}
	}

	private fun showPhotoList(photoList: List<String>?) {
		if (null == photoList) {
			return
		}
		// The adapter and grid layout manager are created once and reused for later lists.
		if (null == mImageChooseAdapter) {
			mImageChooseAdapter = ImageChooseAdapter()
			mPhotoRecyclerView!!.layoutManager =
				GridLayoutManager(context, PHOTO_COLUMN)
			mPhotoRecyclerView!!.adapter = mImageChooseAdapter
		}
		// Showing a new list drops every selection, and checkState resets the counter and colours
		// to the empty state.
		mImageChooseAdapter!!.clear()
		mChooseImageBeans.clear()
		checkState()

		val inflater = LayoutInflater.from(context)
		// One listener instance is shared by every cell in this list.
		val listenerImpl: ImageChooseListenerImpl = ImageChooseListenerImpl()
		for (path in photoList) {
			val imageChooseBean = ImageChooseBean()
			imageChooseBean.imgUrl = path
			val cell = ImageChooseCell(imageChooseBean, inflater, mImageDimen)
			cell.setImageChooseListener(listenerImpl)
			mImageChooseAdapter!!.add(cell)
		}
	}

	private fun showDirList(dirList: List<ImageDirBean>?) {
		if (null == dirList) return
		if (null == mImageDirAdapter) {
			mImageDirAdapter = BaseRecyclerAdapter()
			mDirRecyclerView!!.layoutManager = LinearLayoutManager(context)
			mDirRecyclerView!!.adapter = mImageDirAdapter
		}

		val inflater = LayoutInflater.from(context)
		val dirListernerImpl: ImageDirListernerImpl = ImageDirListernerImpl()
		for (i in dirList.indices) {
			val cell: ImageChooseDirCell =
				ImageChooseDirCell(dirList[i], inflater, mDirImageDimen)
			cell.setDirClickListener(dirListernerImpl)
			mImageDirAdapter!!.add(cell)

			// The directory flagged isChoosed sets the label and becomes mChoosedDirBean, which
			// onDirClick later unflags.
			if (dirList[i].isChoosed) {
				mDirView!!.text = dirList[i].dirName
				mChoosedDirBean = dirList[i]
			}
		}
	}

	/**
	 * 根据已选图数量改变完成、预览 View 的状态
	 */
	private fun checkState() {
		// setArguments can run before initPage has found the views, so this call waits until
		// mFinishView exists.
		if (null == mFinishView) return
		// For example, 2 chosen with a limit of 9 formats the string with 2 and 9.
		mFinishView!!.text = toResString(
				R.string.choose_finish_num,
				mChooseImageBeans.size,
				mMaxPicNum
		)
		if (mChooseImageBeans.isEmpty()) {
			val grayColor: Int = getToColor(R.color.gray_9)
			mFinishView!!.setTextColor(grayColor)
			mPreView!!.setTextColor(grayColor)
		} else {
			mFinishView!!.setTextColor(getToColor(R.color.mc1))
			mPreView!!.setTextColor(getToColor(R.color.gray2))
		}
	}

	/**
	 * 点击完成
	 */
	private fun handleConfirmFinish() {
		// With nothing selected the tap does nothing, matching the gray finish text.
		if (mChooseImageBeans.isEmpty()) {
			return
		}
		if (activity?.isFinishing == false) {
			val intent = Intent()
			// Paths keep selection order; the list is an ArrayList, so the Serializable cast
			// succeeds.
			intent.putExtra(CHOOSE_IMAGE_LIST, getChooseImageList() as Serializable)
			activity!!.setResult(Activity.RESULT_OK, intent)
			activity!!.finish()
		}
	}

	private fun getChooseImageList(): List<String> {
		val paths: MutableList<String> =
			ArrayList()
		var i = 0
		val length: Int = mChooseImageBeans.size
		while (i < length) {
			paths.add(mChooseImageBeans[i].imgUrl)
			i++
		}
		return paths
	}

	/**
	 * 点击图片目录按钮
	 */
	private fun handleDirClick() {
		// The same 200ms animation toggles the panel either way, and the flag flips immediately
		// rather than when the animation ends.
		if (mIsShowingDir) {
			showDown(mDirRecyclerView!!, 200).start()
			mIsShowingDir = false
		} else {
			showUp(mDirRecyclerView!!, 200).start()
			mIsShowingDir = true
		}
	}

	/**
	 * 预览按钮
	 */
	protected fun handlePreview() {
	}

	override fun handleBackPress(): Boolean {
		// An open panel consumes the back press; false leaves the press to the activity.
		if (mIsShowingDir) {
			handleDirClick()
			return true
		}
		return false
	}

	override fun setArguments(args: Bundle?) {
		super.setArguments(args)
		if (null != args) {
			mMaxPicNum = args.getInt(PIC_IMAGE_MAX_NUM, 100)
			checkState()
		}
	}

	/**
	 * 图片被点击后的回调监听器
	 */
	internal inner class ImageChooseListenerImpl : ImageChooseCell.OnImageChooseListener {
		override fun onClick(imageChooseBean: ImageChooseBean) {
			// chooseIndex 0 means unselected. Selecting appends the bean to the list, so its index
			// is the new list size.
			if (imageChooseBean.chooseIndex == 0) {
				// 选中数量达到上限
				if (mChooseImageBeans.size >= mMaxPicNum) {
					ToastHelper.show(
							toResString(
									R.string.most_image_choose,
									mMaxPicNum
							)
					)
					return
				}
				mChooseImageBeans.add(imageChooseBean)
				imageChooseBean.chooseIndex = mChooseImageBeans.size
				mImageChooseAdapter!!.notifyDataSetChanged()
			} else {
				// With A=1, B=2, C=3, deselecting B leaves [A, C], renumbered A=1, C=2.
				mChooseImageBeans.remove(imageChooseBean)
				imageChooseBean.chooseIndex = 0
				for (i in mChooseImageBeans.indices) {
					mChooseImageBeans[i].chooseIndex = i + 1
				}
				// Every cell is redrawn because the numbers on other cells may have changed.
				mImageChooseAdapter!!.notifyDataSetChanged()
			}
			checkState()
		}
	}

	/**
	 * 图片目录被点击后的回调监听器
	 */
	internal inner class ImageDirListernerImpl : ImageChooseDirCell.OnDirClickListener {
		override fun onDirClick(dirBean: ImageDirBean) {
			// 已选中了这个目录
			if (dirBean.isChoosed) {
				handleDirClick()
				return
			}
			if (null != mChoosedDirBean) {
				mChoosedDirBean!!.isChoosed = false
			}
			dirBean.isChoosed = true
			mChoosedDirBean = dirBean
			mDirView!!.text = dirBean.dirName
			mImageDirAdapter!!.notifyDataSetChanged()
			// Setting the value fires the mPathList observer, which calls showPhotoList, so
			// switching directory clears the selection.
			mGalleryViewModel.mPathList.value =
					dirBean.directory.photoPaths

			val animator: ObjectAnimator =
				showDown(mDirRecyclerView!!, 200)
			// mIsShowingDir stays true during the delay and the slide, so a back press in that
			// window still toggles the panel.
			animator.startDelay = 200
			animator.addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {

				}

				override fun onAnimationEnd(animation: Animator) {
					mIsShowingDir = false
				}

				override fun onAnimationCancel(animation: Animator) {
					mIsShowingDir = false
				}

				override fun onAnimationRepeat(animation: Animator) {

				}
			})
			animator.start()
		}

	}

}
