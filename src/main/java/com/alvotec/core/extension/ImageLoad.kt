/*
 * Wraps Glide so callers can load remote URLs, drawable resources and GIFs into an ImageView, or
 * fetch bitmaps without a view. Every ImageView loader that takes a URL first passes it through
 * ossUrlHanding, then builds one RequestOptions combination (transformation, placeholder, error
 * image, size) and targets the view itself. Glide.with(this) binds each view request to that
 * view's lifecycle. The String extensions use Foundation.appContext instead, so their requests
 * outlive any screen and report results through callbacks, a listener, or a blocking future.
 */
package com.alvotec.core.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.RequestOptions.circleCropTransform
import com.bumptech.glide.request.RequestOptions.overrideOf
import com.bumptech.glide.request.RequestOptions.placeholderOf
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.alvotec.core.Foundation
import com.alvotec.core.R
import com.alvotec.core.ui.drawable.CircleDrawable
import com.alvotec.core.ui.drawable.RoundedDrawable
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import com.alvotec.core.ui.glidetransform.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.alvotec.core.ui.glidetransform.TopTransfomation
import java.util.concurrent.ExecutionException

/**
 *
 * 说明: glide加载图片工具类
 */

val DEFAULT_PLACE_HOLDER_COLOR = R.color.image_placeholder.toColor

/**
 * dontTransform stops Glide from adding its default fit transformation based on the view's
 * scaleType, so the decoded image is handed over unscaled and the view's own scaling applies.
 */
fun ImageView.loadUrlDontTransform(url: String?) {
    // width and height are the view's current size, which is still 0 before the first layout pass.
    Glide.with(this).load(ossUrlHanding(url, width, height, this))
        .apply(RequestOptions().dontTransform()).into(this)
}

fun ImageView.loadUrl(url: String?) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .into(this)
}

/**
 * An explicit bitmapTransform replaces the transformation Glide would otherwise derive from the
 * view's scaleType.
 */
fun ImageView.loadUrlWithTopTransform(url: String?) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .apply(bitmapTransform(TopTransfomation()))
        .into(this)
}

/**
 * defColor goes to ColorFilterTransformation as a color int, not a color resource id.
 */
fun ImageView.loadUrlWithColorFilter(url: String?, defColor: Int) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .apply(bitmapTransform(ColorFilterTransformation(defColor)))
        .into(this)
}

/**
 * The placeholder is always the shared PlaceHolder.placeDrawable, the same one addPlaceHolder
 * applies.
 */
fun ImageView.loadUrlWithPlaceHolderColor(
    url: String?,
    colorRes: Int = DEFAULT_PLACE_HOLDER_COLOR
) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .apply(placeholderOf(PlaceHolder.placeDrawable))
        .into(this)
}

/**
 * With a null loadListener the request behaves like loadUrl.
 */
fun ImageView.loadUrlWithListener(url: String?, loadListener: OnImageLoadListener? = null) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                loadListener?.onImageLoadFailed()
                // Returning false lets Glide continue its normal failure handling, such as showing
                // an error or placeholder drawable.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                loadListener?.onImageLoaded(resource)
                // Returning false lets Glide still set the drawable on the view after the listener
                // has seen it.
                return false
            }

        }).into(this)
}

/**
 * Only corners are rounded, with margin 0 and no center crop, and the same holderRes is shown
 * while loading and again if loading fails.
 */
fun ImageView.loadUrlWithPlaceHolderAndRadius(
    url: String?,
    @DrawableRes holderRes: Int,
    radius: Int
) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .apply(
            bitmapTransform(RoundedCornersTransformation(radius, 0))
                .override(width, height)
                .placeholder(holderRes)
                .error(holderRes)
        )
        .into(this)
}

/**
 * override asks Glide to decode at the view's current size, then centerCrop fills that size.
 */
fun ImageView.loadUrlWithPlaceHolderAndCenterCrop(
    url: String?,
    placeHolderDrawable: Drawable
) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .apply(
            overrideOf(width, height)
                .placeholder(placeHolderDrawable)
                .centerCrop()
        )
        .into(this)
}

/**
 * No placeholder is set, so the view shows nothing until the circle-cropped image arrives;
 * loadUrlInCircle adds one.
 */
fun ImageView.loadUrlWithCircle(url: String?) {
    Glide.with(this).load(ossUrlHanding(url, width, height, this))
        .apply(circleCropTransform()).into(this)
}

/**
 * The width and height parameters shadow the view's own properties, so both ossUrlHanding and
 * override receive the caller's size, e.g. 200 by 100, not the measured view size.
 */
fun ImageView.loadUrlWithSize(url: String?, width: Int, height: Int) {

    Glide.with(this).load(ossUrlHanding(url, width, height, this)).apply(
        overrideOf(width, height).addPlaceHolder()
    ).into(this)
}

/**
 * MultiTransformation applies CenterCrop first, then cuts the corners, so the rounding follows the
 * edges of the cropped image. The default placeholder is built anew on each call from radius and
 * the default placeholder color.
 */
fun ImageView.loadUrlWithRound(
    url: String?,
    radius: Int,
    margin: Int = 0,
    placeHolderDrawable: RoundedDrawable = RoundedDrawable(radius, DEFAULT_PLACE_HOLDER_COLOR)
) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .apply(bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(radius, margin))).placeholder(placeHolderDrawable))
        .into(this)
}

/**
 * Same crop-then-round chain as loadUrlWithRound, but from a local resource and with no
 * placeholder.
 */
fun ImageView.loadLocalResWithRound(
    @DrawableRes resId: Int,
    radius: Int,
    margin: Int = 0
) {
    Glide.with(this)
        .load(resId)
        .apply(
            bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(radius, margin)))
        )
        .into(this)
}

/**
 * CornerType.TOP rounds only the two top corners and leaves the bottom ones square.
 */
fun ImageView.loadUrlWithTopRound(
    url: String?,
    radius: Int,
    margin: Int = 0
) {
    Glide.with(this)
        .load(ossUrlHanding(url, width, height, this))
        .apply(bitmapTransform(
            MultiTransformation(CenterCrop(), RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.TOP))))
        .into(this)
}

fun ImageView.loadUrlInCircle(url: String?) {
    Glide.with(this).load(ossUrlHanding(url, width, height, this))
        .apply(circleCropTransform().addPlaceHolder()).into(this)
}

/**
 * holderRes is shown only while loading; on failure Glide falls back to it as well, since no error
 * image is set.
 */
fun ImageView.loadUrlInCircleWithPlaceHolder(
    url: String?,
    @DrawableRes holderRes: Int
) {
    Glide.with(this).load(ossUrlHanding(url, width, height, this))
        .apply(circleCropTransform().placeholder(holderRes)).into(this)
}

/**
 * No placeholder here; resId appears only after a failed load.
 */
fun ImageView.loadUrlInCircleWithError(url: String?,@DrawableRes resId:Int) {
    Glide.with(this).load(ossUrlHanding(url, width, height, this))
        .apply(circleCropTransform().error(resId)).into(this)
}


/**
 * The placeholder is a CircleDrawable in the default placeholder color.
 */
fun ImageView.loadUrlInCircleWithBorder(
    url: String?,
    borderColor: Int,
    borderWidth: Float
) {
    Glide.with(this).load(ossUrlHanding(url, width, height, this))
        .apply(
            bitmapTransform(CropCircleWithBorderTransformation(borderColor, borderWidth))
                .placeholder(CircleDrawable(DEFAULT_PLACE_HOLDER_COLOR))
        )
        .into(this)
}

/**
 * Same as the overload above, plus errorResId shown when loading fails.
 */
fun ImageView.loadUrlInCircleWithBorder(
    url: String?,
    borderColor: Int,
    borderWidth: Float,
    @DrawableRes errorResId: Int
) {
    Glide.with(this).load(ossUrlHanding(url, width, height, this))
        .apply(
            bitmapTransform(CropCircleWithBorderTransformation(borderColor, borderWidth))
                .placeholder(CircleDrawable(DEFAULT_PLACE_HOLDER_COLOR))
                .error(errorResId)
        )
        .into(this)
}

/**
 * radius sets the strength of BlurTransformation, and the shared placeholder is shown during
 * loading.
 */
fun ImageView.loadUrlInBlur(url: String?, radius: Int) {
    Glide.with(this).load(ossUrlHanding(url, width, height, this))
        .apply(bitmapTransform(BlurTransformation(radius)).addPlaceHolder()).into(this)
}

fun ImageView.loadLocalGif(@DrawableRes resId: Int) {
    // asGif forces GIF decoding, so a resource that is not a GIF fails to load.
    Glide.with(this).asGif().load(resId).into(this)
}

fun ImageView.loadLocalRes(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}

fun ImageView.loadLocalResCircle(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).apply(circleCropTransform().addPlaceHolder()).into(this)
}

fun ImageView.loadLocalResCircleWithBorder(
    @DrawableRes resId: Int,
    borderColor: Int,
    borderWidth: Float
) {
    Glide.with(this).load(resId)
        .apply(
            bitmapTransform(CropCircleWithBorderTransformation(borderColor, borderWidth))
                .addPlaceHolder()
        )
        .into(this)
}

/**
 * 上述所有load系列函数 都不需要传递占位图，Glide会调用此系列函数返回的占位图
 * 如果想为每张图设置不同的占位图，则调用单独的函数
 * */
fun RequestOptions.addPlaceHolder(): RequestOptions {
    // Changes the placeholder only; any transformation or error image already on the options is
    // kept.
    return this.placeholder(PlaceHolder.placeDrawable)
}

/**
 * A null receiver is replaced by an empty string. Only onResourceReady is overridden, so callBack
 * is never invoked when the load fails.
 */
fun String?.loadBitmap(callBack: (bitmap: Bitmap) -> Unit) {
    Glide.with(Foundation.appContext).asBitmap()
        .load(this?:"").into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callBack(resource)
            }
        })
}

/**
 * Passing width and height to SimpleTarget makes Glide decode to that size; the no-argument form
 * used by loadBitmap asks for the original size.
 */
fun String?.loadBitmapWithSize(callBack: (bitmap: Bitmap) -> Unit, width: Int, height: Int) {
    Glide.with(Foundation.appContext).asBitmap()
        .load(this ?: "")
        .into(object : SimpleTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callBack(resource)
            }
        })
}

/**
 * Blurs with BlurTransformation before callBack receives the bitmap; as with loadBitmap, a failure
 * produces no callback.
 */
fun String?.loadBlurBitmap(radius: Int, callBack: (bitmap: Bitmap) -> Unit) {
    Glide.with(Foundation.appContext)
        .asBitmap()
        .load(this ?: "")
        .apply(bitmapTransform(BlurTransformation(radius)))
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callBack(resource)
            }
        })
}

/**
 * preload fetches the image into Glide's caches without any target view, and the listener reports
 * whether it succeeded. Unlike loadBitmap, a null receiver is passed to Glide unchanged.
 */
fun String?.preLoadImage(loadListener: OnImageLoadListener? = null) {
    Glide.with(Foundation.appContext)
        .load(this)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                loadListener?.onImageLoadFailed()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                loadListener?.onImageLoaded(resource)
                return false
            }
        })
        .preload()
}

/**
 * submit starts the request and get blocks the calling thread until the bitmap is ready, so this
 * must run off the main thread. A failed load surfaces as ExecutionException.
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun String?.getBitmap(width:Int,height:Int,context: Context): Bitmap {
    val submit = Glide.with(context).asBitmap().load(this).submit(width, height)
    return submit.get() as Bitmap
}

/**
 * Caches the image at the given size. A later request at a different size or with other
 * transformations may not reuse this entry.
 */
fun String?.preLoadImage(width: Int, height: Int, loadListener: OnImageLoadListener? = null) {
    Glide.with(Foundation.appContext)
        .load(this)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                loadListener?.onImageLoadFailed()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                loadListener?.onImageLoaded(resource)
                return false
            }
        })
        .preload(width, height)
}

fun isImageUrl(loadUrl: String?): Boolean {
    // Checks only the raw suffix and is case-sensitive: "a.gif" gives false, but "a.GIF" or
    // "a.gif?x=1" gives true.
    return !(loadUrl == null || loadUrl.endsWith("webp") || loadUrl.endsWith("gif"))
}

/**
 * Returns url exactly as given. The size and view arguments do not affect the result.
 */
fun ossUrlHanding(url: String?, width: Int, height: Int, imageView: ImageView): String? {
    return url
}
