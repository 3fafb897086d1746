/*
 * Resolves resource ids to strings, colors and drawables through Foundation.appContext, as
 * extension properties plus named functions for Java callers.
 */
package com.alvotec.core.extension

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.alvotec.core.Foundation

/**
 * 功能：R.string.扩展函数
 */
fun Int.toResString(): String {
    // Uses the application context, so the resources come from the app configuration rather than
    // from any one activity.
    return Foundation.appContext.getString(this)
}

/**
 * The args fill the format placeholders of the resource, e.g. a string "%1$d items" with 3 gives
 * "3 items".
 */
fun Int.toResString(vararg args: Any): String {
    return Foundation.appContext.getString(this, *args)
}

/**
 * 功能：R.string 的函数写法 toResString(R.string.xx, args)
 */
@JvmName("resString")
fun toResString(id: Int, vararg args: Any): String = id.toResString(*args)

/**
 * R.color.扩展
 */
val Int.toColor: Int
    get() = ContextCompat.getColor(Foundation.appContext, this)

/**
 * R.drawable.扩展, R.mipmap.扩展
 */
val Int.toDrawable: Drawable?
    get() = ContextCompat.getDrawable(Foundation.appContext, this)

/**
 * [toColor]/[toDrawable] 的函数写法 getToColor(R.color.xx)
 */
@JvmName("colorOf")
fun getToColor(id: Int): Int = id.toColor

/**
 * The JvmName makes Java see drawableOf; the result is nullable, like toDrawable.
 */
@JvmName("drawableOf")
fun getToDrawable(id: Int): Drawable? = id.toDrawable
