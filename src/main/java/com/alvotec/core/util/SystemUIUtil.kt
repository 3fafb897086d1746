/*
 * Changes the window's status bar (background color and light or dark icons) and shows or hides
 * the soft keyboard. setStatusBarLightMode chooses its route by API level: on M and above it edits
 * the decor view's system UI flags, and below M it relies on vendor flags set through reflection,
 * picked by isMIUI (system properties) and isFlyme (a method on Build). The status bar methods
 * catch exceptions and print or drop them instead of passing them on.
 */
package com.alvotec.core.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.ColorRes

import com.alvotec.core.extension.toColor
import com.alvotec.core.os.BuildProperties

import java.io.IOException

import kotlin.jvm.JvmStatic

object SystemUIUtil {
    /**
     * Any one of these three properties being present is enough for isMIUI to report true.
     */
    private const val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
    private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private const val KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"


    @JvmStatic
    fun setStatusBarColor(activity: Activity?, @ColorRes colorResId: Int) {
        // A null activity or window makes the call do nothing.
        activity ?: return
        activity.window ?: return
        try {
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP -> {
                    activity.window.apply {
                        // The window must draw the system bar backgrounds, or the statusBarColor
                        // set below is not shown.
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        // statusBarColor takes a color value, not a resource id, so the id goes
                        // through toColor first.
                        statusBarColor = colorResId.toColor
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?, isLight: Boolean) {
        activity ?: return
        activity.window ?: return
        try {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    val decorView = activity.window.decorView
                    var systemUi = decorView.systemUiVisibility
                    // Only the light-status-bar bit changes: true ORs it in, false ANDs with its
                    // inverse, and every other visibility bit is kept.
                    systemUi = if (isLight) systemUi or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUi and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    activity.window.decorView.systemUiVisibility = systemUi
                    // On MIUI at exactly API 23, MIUI's own dark-icon flag is set as well as the
                    // standard bit.
                    if (isMIUI() && (Build.VERSION.SDK_INT == Build.VERSION_CODES.M)) {
                        setMiuiStatusBarLightMode(activity, isLight)
                    }
                }
                else -> {
                    // Below M there is no standard flag, so a device that is neither MIUI nor
                    // Flyme gets no change.
                    if (isMIUI()) {
                        setMiuiStatusBarLightMode(activity, isLight)
                    }
                    if (isFlyme()) {
                        setFlymeStatusBarLightMode(activity, isLight)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMiuiStatusBarLightMode(activity: Activity, isLight: Boolean) {
        val clazz = activity.window.javaClass

        try {
            // If the class, field or method is not found, the exception is dropped and the status
            // bar stays as it was.
            val layoutParamsClazz = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darktextFlag = layoutParamsClazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darktextFlagInt = darktextFlag.getInt(layoutParamsClazz)
            val m = clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)
            if (isLight) {
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, and
                // passing 0 with the mask clears it.
                m.invoke(activity.window, darktextFlagInt, darktextFlagInt)
            } else {
                m.invoke(activity.window, 0, darktextFlagInt)
            }

        } catch (ignore: Exception) {
        }

    }

    fun setFlymeStatusBarLightMode(activity: Activity, isLight: Boolean) {
        try {
            val window = activity.window
            val winParams = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The flag is a static field, so it is read with a null receiver.
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(winParams)
            value = if (isLight) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(winParams, value)
            // The attributes are assigned back so the window applies the new flags.
            activity.window.attributes = winParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isMIUI(): Boolean {
        var isMiui = false
        try {
            val prop = BuildProperties.newInstance()
            isMiui = (prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null)
            return isMiui
        } catch (ignore: IOException) {
        }
        // An IOException while reading the properties gives false.
        return isMiui
    }

    fun isFlyme(): Boolean {
        try {
            val method = Build::class.java.getMethod("hasSmartBar")
            // getMethod throws when hasSmartBar is absent, so reaching this line means the method
            // exists.
            return method != null
        } catch (e: Exception) {
            return false
        }

    }

    fun upKeyBoard(editText: EditText) {
        // The field takes focus first so the forced keyboard types into it.
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Only the view's window token is used, so any view attached to the window can hide the
     * keyboard.
     */
    fun downKeyBoard(editText: View) {
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun setSoftInputMode(activity: Activity?, mode:Int) {
        // A null activity or window is skipped.
        activity?.window?.setSoftInputMode(mode)
    }
}
