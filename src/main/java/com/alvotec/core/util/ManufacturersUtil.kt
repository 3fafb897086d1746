/*
 * Checks the device manufacturer against one fixed name, ignoring case.
 */
package com.alvotec.core.util

import android.os.Build

/**
 * 手机厂商判断
 */
object ManufacturersUtil {

    val isHuawei: Boolean
        get() = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
}
