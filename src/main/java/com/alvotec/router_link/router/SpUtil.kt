/*
 * Keeps router bookkeeping in the private shared preferences file named by SP_NAME: the app
 * version code last seen and a set of class names.
 */
package com.alvotec.router_link.router

import android.content.Context

internal object SpUtil {

    private const val SP_NAME = "lqy_router"
    private const val CLASS_INFO_SET = "class_info_set"
    private const val PRE_VERSION_CODE = "pre_version_code"

    /**
     * Compares the installed versionCode with the stored one, which reads as -1 when absent so the
     * first run reports true, and saves the new value on a mismatch. Only the first call after a
     * version change returns true.
     */
    internal fun isNewVersion(context: Context): Boolean {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        val versionCode = packageInfo.versionCode
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val preVersionCode = sp.getInt(PRE_VERSION_CODE, -1)
        if (versionCode != preVersionCode) {
            sp.edit().putInt(PRE_VERSION_CODE, versionCode).apply()
            return true
        }
        return false
    }

    internal fun saveRouterClassInfo(context: Context, set: Set<String>) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        // Names containing '$' are dropped before saving; the JVM uses that character in the names
        // of nested and anonymous classes.
        val newInfo = set.filter { !it.contains("$") }.toSet()
        sp.putStringSet(CLASS_INFO_SET, newInfo).apply()
    }

    internal fun getRouterClassInfo(context: Context): Set<String>? {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getStringSet(CLASS_INFO_SET, null)
    }
}
