package com.alvotec.core.extension

import android.graphics.drawable.Drawable

/**
 * 功能：图片加载监听
 * 描述：图片加载成功后通过 onImageLoaded() 返回Drawable对象
 *      图片加载失败后调用 onImageLoadFailed()
 */
interface OnImageLoadListener {

    fun onImageLoaded(drawable: Drawable?)

    fun onImageLoadFailed()

}
