/*
 * Loads a local image off the main thread, shrinks it by a power-of-two sample so its longest side
 * comes to about 2048 px or less, and turns it upright from its EXIF orientation. It then fits the
 * image centred in the padded view through mDisplayMatrix, which only scales and translates,
 * because postRotate rotates the bitmap itself and refits it. Cropping inverts that matrix to
 * carry the setCropRect rectangle back into bitmap pixels, clamps it, and writes that region on
 * the IO dispatcher to the path given to setImageUrl. That means setImageUrl must run before
 * cropAndSaveImage.
 */
package com.alvotec.camera.component.editor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.media.ExifInterface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.alvotec.camera.component.editor.callback.BitmapCropCallback
import com.alvotec.camera.component.editor.callback.CropBoundsChangeListener
import com.alvotec.camera.component.editor.callback.TransformImageListener
import com.alvotec.core.util.FileUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 待裁剪的图片: 加载本地图片(按 EXIF 摆正)并居中完整显示, 可旋转,
 * 把裁剪框(OverlayView 的 cropRect, 与本控件同一坐标系)下的那块图片写到文件
 */
class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        // 解码后图片的最长边上限
        private const val MAX_BITMAP_SIZE = 2048
        private const val CROP_QUALITY = 100
    }

    private var mBitmap: Bitmap? = null
    private var mOutPath: String? = null
    private var mCurrentAngle = 0f
    private var mCurrentScale = 1f
    private val mCropRect = RectF()
    /**
     * Maps bitmap pixels to view pixels; rebuilt by updateDisplayMatrix and inverted when
     * cropping.
     */
    private val mDisplayMatrix = Matrix()

    private var mCropBoundsChangeListener: CropBoundsChangeListener? = null
    private var mTransformImageListener: TransformImageListener? = null

    init {
        // ImageView applies imageMatrix only with the MATRIX scale type, so without this the
        // computed fit would be ignored.
        scaleType = ScaleType.MATRIX
    }

    fun setCropRect(cropRect: RectF) {
        mCropRect.set(cropRect)
    }

    fun setCropBoundsChangeListener(listener: CropBoundsChangeListener?) {
        mCropBoundsChangeListener = listener
    }

    fun setTransformImageListener(listener: TransformImageListener?) {
        mTransformImageListener = listener
    }

    /**
     * 在 scope 里异步加载 url(本地路径)的图片, 裁剪结果将写到 outPath
     */
    fun setImageUrl(scope: CoroutineScope, url: String?, outPath: String) {
        mOutPath = outPath
        scope.launch(Dispatchers.Main) {
            try {
                // Decoding runs on the IO dispatcher; the rest of the block resumes on Main, where
                // the view and listeners are touched.
                val bitmap = withContext(Dispatchers.IO) { decodeBitmap(url) }
                mCurrentAngle = 0f
                showBitmap(bitmap)
                mTransformImageListener?.onLoadComplete()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mTransformImageListener?.onLoadFailure(e)
            }
        }
    }

    /**
     * 顺时针旋转图片 angle 度
     */
    fun postRotate(angle: Float) {
        val bitmap = mBitmap ?: return
        showBitmap(rotate(bitmap, angle))
        // The angle stays within (-360, 360): 270 then +90 gives 0, while 0 then -90 gives -90,
        // since Kotlin's % keeps the sign of the left operand.
        mCurrentAngle = (mCurrentAngle + angle) % 360f
        mTransformImageListener?.onRotate(mCurrentAngle)
    }

    /**
     * 在 scope 里把裁剪框下的图片写到 setImageUrl 给的 outPath, 完成后在主线程回调
     */
    fun cropAndSaveImage(scope: CoroutineScope, callback: BitmapCropCallback) {
        val bitmap = mBitmap
        val outPath = mOutPath
        if (bitmap == null || outPath == null) {
            // Failures before launch are reported synchronously on the calling thread; the
            // launched path reports from Main.
            callback.onBitmapCropped(null)
            return
        }
        // 裁剪框映射回图片坐标; 没有裁剪框时取整张图片
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        if (!mCropRect.isEmpty) {
            val inverse = Matrix()
            mDisplayMatrix.invert(inverse)
            // Example: a 2000×1000 bitmap in a 1000×1000 view has scale 0.5 and offset (0, 250),
            // so the frame (100, 250, 600, 750) maps back to (200, 0, 1200, 1000).
            inverse.mapRect(rect, mCropRect)
        }
        // Rounds to whole pixels and clamps to the bitmap, so a frame reaching past the image is
        // trimmed to it.
        val left = max(0, rect.left.roundToInt())
        val top = max(0, rect.top.roundToInt())
        val right = min(bitmap.width, rect.right.roundToInt())
        val bottom = min(bitmap.height, rect.bottom.roundToInt())
        // A frame wholly outside the image, or under one pixel after rounding, gives no region and
        // reports null.
        if (right <= left || bottom <= top) {
            callback.onBitmapCropped(null)
            return
        }
        scope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                try {
                    // Copies only the region from the captured bitmap; an IOException while saving
                    // makes the result null instead of the path.
                    val cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
                    FileUtil.saveBitmap(outPath, cropped, CROP_QUALITY)
                    outPath
                } catch (e: IOException) {
                    null
                }
            }
            callback.onBitmapCropped(result)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before the first layout the view is 0×0 and updateDisplayMatrix skips, so this refits
        // once a real size arrives and on later resizes.
        updateDisplayMatrix()
    }

    private fun showBitmap(bitmap: Bitmap) {
        mBitmap = bitmap
        setImageBitmap(bitmap)
        updateDisplayMatrix()
        mCropBoundsChangeListener?.onCropAspectRatioChanged(bitmap.width.toFloat() / bitmap.height)
    }

    /**
     * 图片居中完整显示在去掉 padding 的区域里
     */
    private fun updateDisplayMatrix() {
        val bitmap = mBitmap ?: return
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        if (availableWidth <= 0 || availableHeight <= 0) return
        // The smaller ratio keeps the whole image visible: 1000×1000 space and a 2000×1000 bitmap
        // give min(0.5, 1.0) = 0.5, then dx 0 and dy (1000 - 500) / 2 = 250.
        mCurrentScale = min(availableWidth.toFloat() / bitmap.width, availableHeight.toFloat() / bitmap.height)
        val dx = paddingLeft + (availableWidth - bitmap.width * mCurrentScale) / 2
        val dy = paddingTop + (availableHeight - bitmap.height * mCurrentScale) / 2
        mDisplayMatrix.setScale(mCurrentScale, mCurrentScale)
        mDisplayMatrix.postTranslate(dx, dy)
        imageMatrix = mDisplayMatrix
        mTransformImageListener?.onScale(mCurrentScale)
    }

    @Throws(IOException::class)
    private fun decodeBitmap(path: String?): Bitmap {
        if (path.isNullOrEmpty() || !File(path).isFile) throw FileNotFoundException(path)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        FileInputStream(path).use { BitmapFactory.decodeStream(it, null, options) }
        var sampleSize = 1
        // Doubles the sample until the longest side divided by it is at most 2048: a 5000-pixel
        // side tries 5000, 2500, then 1250, so the sample is 4.
        while (max(options.outWidth, options.outHeight) / sampleSize > MAX_BITMAP_SIZE) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        // An unreadable file decodes to null and becomes an IOException, which setImageUrl reports
        // as a load failure.
        val bitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("can't decode $path")
        val orientation = FileInputStream(path).use { ExifInterface(it) }
        val degrees = when (orientation.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            // Only the three plain rotations are applied; mirrored or unknown orientations keep
            // the decoded pixels as they are.
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        return if (degrees == 0f) bitmap else rotate(bitmap, degrees)
    }

    private fun rotate(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
