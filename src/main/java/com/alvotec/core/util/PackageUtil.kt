/*
 * Reads facts about the running app and the device, keeping no state between calls. The version
 * and name readers query the package manager for the app's own package through the application
 * context held by Foundation, and return null or 0 when the lookup throws. The device-ID readers
 * reach the SystemProperties get(key, default) method by reflection, log a warning when a caught
 * reflective call fails, and fall back to an empty string or an empty list. getMEID2IMEI merges
 * the two device-ID results into one list.
 */
package com.alvotec.core.util

import android.provider.Settings
import android.text.TextUtils
import com.alvotec.core.Foundation
import com.alvotec.core.extension.toResString
import com.alvotec.core.log.L
import android.content.pm.PackageManager
import java.lang.reflect.InvocationTargetException

/**
 * Description：Package 属性工具类
 */

object PackageUtil {

    fun getVersionName(): String? {
        val pm = Foundation.appContext.packageManager
        try {
            val packageInfo = pm.getPackageInfo(Foundation.appContext.packageName, 0)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reached only when the package lookup threw, so callers must handle a null version name.
        return null
    }

    fun getVersionCode(): Int {
        val pm = Foundation.appContext.packageManager
        try {
            val packageInfo = pm.getPackageInfo(Foundation.appContext.packageName, 0)
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A failed lookup yields 0, which callers cannot tell apart from a real version code of 0.
        return 0
    }

    fun getAppName(): String? {
        val pm = Foundation.appContext.packageManager
        try {
            val packageInfo = pm.getPackageInfo(Foundation.appContext.packageName, 0)
            // The label's resource id is turned into text through toResString, and any exception
            // here leads to null.
            return packageInfo.applicationInfo.labelRes.toResString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取唯一的 ID
     */
    fun getAndroidId(): String? {
        return Settings.System
                .getString(Foundation.appContext.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * 获取MEID（设备ID）
     */
    @JvmStatic
    fun getMEID(): String {
        var meid = ""
        val systemPropertiesClass: Class<*>
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getDeviceIdMethod = systemPropertiesClass.getMethod("get", String::class.java, String::class.java)
            // With an empty default, an unset property comes back as an empty string rather than
            // null.
            meid = getDeviceIdMethod.invoke(null, "ril.cdma.meid", "") as String

            // An empty value and the literal unknown both count as absent and fall through to the
            // empty-string return.
            if (!TextUtils.isEmpty(meid) && "unknown" != meid) {
                return meid
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()

            L.w("getMEID error : " + e.message)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()

            L.w("getMEID error : " + e.message)
        } catch (e: InvocationTargetException) {
            e.printStackTrace()

            L.w("getMEID error : " + e.message)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()

            L.w("getMEID error : " + e.message)
        }


        return ""
    }

    /**
     * 获取IMEI（设备ID）
     */
    fun getIMEI(): List<String> {
        var meids: List<String>
        val systemPropertiesClass: Class<*>
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getDeviceIdMethod = systemPropertiesClass.getMethod("get", String::class.java, String::class.java)
            val meid = getDeviceIdMethod.invoke(null, "ril.gsm.imei", "") as String
            if (!TextUtils.isEmpty(meid)) {
                // Only trailing empty pieces are dropped, so "a,b," gives [a, b] while "a,,b"
                // keeps an empty middle entry.
                meids = meid.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().toList()
                return meids
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()

            L.w("getIMEI error : " + e.message)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()

            L.w("getIMEI error : " + e.message)
        } catch (e: InvocationTargetException) {
            e.printStackTrace()

            L.w("getIMEI error : " + e.message)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()

            L.w("getIMEI error : " + e.message)
        }

        // An empty or unset property and every caught reflective failure all end here with an
        // empty list.
        return listOf()
    }

    /**
     * 获取MEID 详细版本
     */
    @JvmStatic
    fun getMEID2IMEI(): List<String> {

        val meid = getMEID()
        val imeis = getIMEI()

        val meids = imeis.toMutableList()

        // The MEID is appended after the IMEIs even when it is empty, so a device with neither
        // property set gives [""].
        meids.add(meid)

        return meids
    }
}
