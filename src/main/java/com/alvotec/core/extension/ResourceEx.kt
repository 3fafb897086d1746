package com.alvotec.core.extension

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.alvotec.core.Foundation

/**
 * 功能：R.string.扩展函数
 */
fun Int.toResString(): String {
    return Foundation.getAppContext().getString(this)
}

fun Int.toResString(vararg args: Any): String {
    return Foundation.getAppContext().getString(this, *args)
}

/**
 * R.color.扩展
 */
val Int.toColor: Int
    get() = ContextCompat.getColor(Foundation.getAppContext(), this)

/**
 * R.drawable.扩展, R.mipmap.扩展
 */
val Int.toDrawable: Drawable?
    get() = ContextCompat.getDrawable(Foundation.getAppContext(), this)
