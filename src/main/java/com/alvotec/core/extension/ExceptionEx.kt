/*
 * Looks up exception message text for a string resource id through toResString.
 */
package com.alvotec.core.extension

import androidx.annotation.StringRes

/**
 * 功能：异常提示文案
 */
fun getExceptionStr(@StringRes resId: Int): String {
    return resId.toResString()
}
