/*
 * Masks the middle of a phone number. Characters at indices 3 through 6 become "*", so
 * "12345678901" gives "123****8901". Input that is empty or 6 characters or shorter yields an
 * empty string.
 */
package com.selvabex.business.third_api

import android.text.TextUtils

/**
 * 将手机号中间设为*
 */
fun phoneHide(phone: String): String {
    val sb = StringBuilder()
    //判断是否为空
    if (TextUtils.isEmpty(phone) || phone.length <= 6) {
        return sb.toString()
    }
    for (i in phone.indices) {
        val item = phone[i]
        if (3 <= i && 6 >= i) {
            sb.append("*")
        } else {
            sb.append(item)
        }
    }

    return sb.toString()

}

/**
 * JvmName keeps this extension from having the same JVM signature as the top-level
 * phoneHide(String).
 */
@JvmName("phoneHideOf")
fun String.phoneHide(): String = phoneHide(this)
