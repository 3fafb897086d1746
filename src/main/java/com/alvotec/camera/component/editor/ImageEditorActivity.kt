/*
 * A full-screen editor that loads the photo named by EXTRA_PHOTO_URL into the crop view. The
 * rotate button turns the image in 90 degree steps. Confirm crops and saves to a new file under
 * CROP_PATH, then returns that path in EXTRA_CROP_IMAGE_URL with RESULT_OK. Cancel and load
 * failure finish without setting a result, so the caller gets the default cancelled result.
 * Loading and cropping run on lifecycleScope, which ties that work to this activity's lifecycle.
 */
package com.alvotec.camera.component.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.alvotec.camera.R
import com.alvotec.camera.component.editor.callback.BitmapCropCallback
import com.alvotec.camera.component.editor.callback.TransformImageListener
import com.alvotec.camera.constant.PhotoSaveFolder
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.toast.ToastHelper
import com.alvotec.core.util.FileUtil
import com.alvotec.core.util.ProcessUtil
import java.io.File

class ImageEditorActivity : BaseActivity() {

	companion object {
		const val EXTRA_PHOTO_URL = "extra_photo_url"
		const val EXTRA_CROP_IMAGE_URL = "extra_crop_image_url"
	}

	private var mPhotoUrl: String? = null
	private var mIsFromCamera: Boolean = false

	override fun initViewConfig() {
		this.mViewConfig.setLayoutId(R.layout.camera_a_image_editor)
	}

	override fun initPage(savedInstanceState: Bundle?) {
		mPhotoUrl = intent.getStringExtra(EXTRA_PHOTO_URL)
		mIsFromCamera = intent.getBooleanExtra("extra_is_from_camera", false)

		// The folder must exist before the target path below is written to.
		FileUtil.checkFolder(PhotoSaveFolder.CROP_PATH)
		// The name is the current epoch milliseconds plus ".jpg", so each editor session picks its
		// own file name.
		val cropImageTarget =
			PhotoSaveFolder.CROP_PATH + File.separator + System.currentTimeMillis() + ".jpg"
		// The save target is fixed now, before any editing, and handed over together with the
		// source URL.
		findViewById<CropView>(R.id.view_crop).cropImageView.setImageUrl(
			lifecycleScope,
			mPhotoUrl,
			cropImageTarget
		)

		findViewById<LinearLayout>(R.id.ll_rotate).setOnClickListener {
			rotateByAngle()
		}
		findViewById<ImageView>(R.id.iv_confirm).setOnClickListener {
			cropImage()
		}
		findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
			ProcessUtil.safeFinishActivity(this)
		}
		findViewById<CropView>(R.id.view_crop).cropImageView
			.setTransformImageListener(object : TransformImageListener {
				override fun onRotate(currentAngle: Float) {

				}

				override fun onScale(currentScale: Float) {

				}

				override fun onLoadComplete() {

				}

				// The only listener callback that acts: it tells the user the photo is missing and
				// closes the editor.
				override fun onLoadFailure(e: Throwable) {
					ToastHelper.show(R.string.camera_local_photo_not_exist)
					ProcessUtil.safeFinishActivity(this@ImageEditorActivity)
				}
			})
	}

	/**
	 * Window features must be requested before the content view is set, which is why this runs
	 * ahead of the layout.
	 */
	override fun beforeSetLayout() {
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
		window.setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		)
	}

	private fun rotateByAngle() {
		// Each tap passes another 90 degrees, so four taps make a full turn.
		findViewById<CropView>(R.id.view_crop).cropImageView.postRotate(90.0f)
	}

	private fun cropImage() {
		findViewById<CropView>(R.id.view_crop).cropImageView
			.cropAndSaveImage(lifecycleScope, object : BitmapCropCallback {
				// resultUri is passed through unchecked, so the caller may receive null under
				// EXTRA_CROP_IMAGE_URL.
				override fun onBitmapCropped(resultUri: String?) {
					val intent = Intent()
					intent.putExtra(EXTRA_CROP_IMAGE_URL, resultUri)
					setResult(Activity.RESULT_OK, intent)
					ProcessUtil.safeFinishActivity(this@ImageEditorActivity)
				}

			})
	}
}
