/*
 * Collects helpers built on the application context held by Foundation and on Android system
 * services: package and metadata lookups, clipboard access, launching the calendar, settings or
 * other apps, status-bar window flags, and identifying or ending the process. Most members stand
 * alone. openCalendar and goToSetNotiPermission first call isIntentAvailable, so an intent nothing
 * can handle is dropped rather than started. killProcess takes the live activities it finishes
 * from ActivityRecorder. The object keeps no state beyond one constant.
 */
package com.alvotec.core.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.CalendarContract
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import com.alvotec.core.Foundation
import com.alvotec.core.extension.toResString
import com.alvotec.core.lifecycle.ActivityRecorder

import java.io.File
import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

object ProcessUtil {
    /**
     * Action of the system screen showing one app's details; goToSetNotiPermission pairs it with a
     * package: URI naming this app.
     */
    const val SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS"

    fun isApplicationInBackground(): Boolean {
        return Foundation.appContext.isApplicationInBackground()
    }

    /**
     * Returns true only when at least one activity resolves the intent, so callers can skip
     * startActivity when nothing would handle it; a null intent yields false.
     */
    fun isIntentAvailable(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        val packageManager = Foundation.appContext.packageManager
        val list = packageManager.queryIntentActivities(intent, 0)
        return list != null && list.size > 0
    }

    /**
     * Finishes each activity that ActivityRecorder holds by weak reference, skipping collected
     * (null) or already finishing ones, then kills the current process by its own pid; the finish
     * requests are all issued before the kill.
     */
    fun killProcess() {
        var ref: WeakReference<Activity>? = null
        for (aliveActivity in ActivityRecorder.getRunningActivites()) {
            ref = aliveActivity
            safeFinishActivity(ref?.get())
        }
        Process.killProcess(Process.myPid())
    }

    @JvmStatic
    fun getMyPackageInfo(): PackageInfo? {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = Foundation.appContext.packageManager
                    .getPackageInfo(Foundation.appContext.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return packageInfo
    }

    @JvmStatic
    fun closeDialog(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    @JvmStatic
    fun safeFinishActivity(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        safeFinishActivity(fragment.activity)
    }

    @JvmStatic
    fun safeFinishActivity(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    @JvmStatic
    fun getApplicationMetaData(key: String): String? {
        try {
            val pm = Foundation.appContext.packageManager
            val ai = pm.getApplicationInfo(Foundation.appContext.packageName, PackageManager.GET_META_DATA)
            if (ai != null) {
                val b = ai.metaData
                return b?.getString(key)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Puts the text on the system clipboard as a plain-text clip with an empty label, replacing
     * the current primary clip.
     */
    fun copyToClipBoard(content: String) {
        val cmb = Foundation.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("", content)
        cmb.setPrimaryClip(clipData)
    }

    /**
     * Returns the text of the primary clip's first item only when the clip's description declares
     * plain text; otherwise, or when that item has no text, null. The clipboard comes from the
     * application context, and the context argument is used only for coercion.
     */
    fun getClipBoardInfo(context: Context): String? {
        val cmb = Foundation.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var copiedText: String? = null
        if (cmb.primaryClip?.description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
            val item = cmb.primaryClip?.getItemAt(0)
            var t: CharSequence? = null
            if (item != null) {
                t = item.text
            }
            if (t != null) {
                copiedText = t.toString()
                if (copiedText == null) {
                    copiedText = item!!.coerceToText(context).toString()
                }
            }
        }
        return copiedText
    }

    /**
     * Opens an insert-event screen prefilled with title and description. The end time is startTime
     * plus noticePreMinutes in milliseconds, e.g. 10 gives startTime + 600000. NEW_TASK is set
     * because the application context, not an activity, starts it. If no app handles the insert,
     * nothing happens.
     */
    fun openCalendar(title: String, description: String, startTime: Long, noticePreMinutes: Long) {
        val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, startTime + noticePreMinutes * 60 * 1000)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (isIntentAvailable(intent)) {
            Foundation.appContext.startActivity(intent)
        }
    }

    /**
     * Lets the activity's content draw under the status bar. On API 21 and up it sets the
     * layout-stable and layout-fullscreen flags and paints the bar transparent. On API 19 and 20
     * it falls back to the translucent-status window flag, and below 19 nothing changes.
     */
    fun fullScreenForFitStatusBar(activity: Activity) {
        val mVersion = Build.VERSION.SDK_INT
        if (mVersion >= 19) {
            if (mVersion >= 21) {
                val window = activity.window
                val decorView = window.decorView
                val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = option
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            } else {
                val window = activity.window
                val attributes = window.attributes
                val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                attributes.flags = attributes.flags or flagTranslucentStatus
                window.attributes = attributes
            }
        }
    }

    /**
     * Sets or clears only the translucent-status bit, leaving other window flags intact, then
     * writes the attributes back so the window applies them.
     */
    fun setTranslucentStatus(activity: Activity, on: Boolean) {
        val win = activity.getWindow()
        val winParams = win.getAttributes()
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS

        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.setAttributes(winParams)
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until one is an Activity; returns null
     * when the chain reaches a context that is not a wrapper without finding one.
     */
    fun getActivity(ctx: Context): Activity? {
        var ctx = ctx
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx as Activity
            }
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * Asks the media scanner, by broadcast, to index the file at filePath given as a file URI;
     * skipped when the activity is finishing.
     */
    fun scanMediaFile(activity: Activity, filePath: String) {
        if (activity.isFinishing) {
            return
        }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val file = File(filePath)
        val uri = Uri.fromFile(file)
        intent.data = uri
        activity.sendBroadcast(intent)
    }

    /**
     * Compares processName, ignoring case, with each running process the ActivityManager reports;
     * a null list yields false.
     */
    fun isProcessRunning(ctx: Context, processName: String): Boolean {
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val apps = am.runningAppProcesses
        if (apps != null) {
            for (app in apps) {
                if (app.processName.equals(processName, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Routes back-key events from the fragment's root view to callback, whose return value decides
     * whether the event is consumed; other keys stay unhandled. The view is made focusable in
     * touch mode and given focus so its key listener receives events. Nothing happens when the
     * fragment has no view yet.
     */
    fun addBackCallbackForFragment(fragment: Fragment, callback: () -> Boolean) {
        fragment.view?.isFocusableInTouchMode = true
        fragment.view?.requestFocus()
        fragment.view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                return if (keyCode == KeyEvent.KEYCODE_BACK) {
                    callback.invoke()
                } else {
                    false
                }
            }
        })
    }

    /**
     * True only when this process's name equals the package name, which is the default process
     * name; an empty name from getCurrentProcessName, or a separately named process, gives false.
     */
    fun isMainProcess(context: Context): Boolean {
        val processName = getCurrentProcessName(context)
        if (!TextUtils.isEmpty(processName)
            && context.applicationContext.packageName == processName
        ) {
            return true
        }
        return false
    }

    /**
     * Scans the running process list for the entry whose pid matches this process and returns its
     * name; if the list is null or nothing matches, the empty string is returned.
     */
    private fun getCurrentProcessName(context: Context): String {
        val pid = Process.myPid()
        val mActivityManager = context.getApplicationContext()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        if (mActivityManager.runningAppProcesses != null) {
            for (appProcess in mActivityManager.runningAppProcesses.filter { it.pid == pid }) {
                processName = appProcess.processName
            }
        }
        return processName
    }

    /**
     * Returns the app label: the literal nonLocalizedLabel when no label resource is set (labelRes
     * is 0), otherwise the resource string through toResString.
     */
    fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val labelRes = applicationInfo.labelRes
        return if (labelRes == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else toResString(labelRes)
    }

    /**
     * Starts the launch intent of the given package and returns true once startActivity returns;
     * any exception is printed and reported as false.
     */
    fun openAppByPackageName(context: Context, packageName: String): Boolean {
        return try {
            context.startActivity(
                context.packageManager.getLaunchIntentForPackage(packageName)
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun getPackageName(context: Context): String {
        return context.applicationInfo.packageName
    }

    @JvmStatic
    fun getWechatVersion(context: Context): String? {
        try {
            return context.packageManager.getPackageInfo("com.tencent.mm", 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Reports whether the user has allowed notifications for this app, read through
     * NotificationManagerCompat.
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * On every SDK level, opens this app's details settings page, through which notification
     * settings can be reached; nothing starts when no activity resolves the intent.
     */
    fun goToSetNotiPermission(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val intent = Intent().setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", context.applicationContext.packageName, null))
            if (isIntentAvailable(intent)) {
                context.startActivity(intent)
            }
        } else {
            val intent = Intent().setAction(SETTINGS_ACTION).setData(Uri.fromParts("package", context.applicationContext.packageName, null))
            if (isIntentAvailable(intent)) {
                context.startActivity(intent)
            }
        }
    }
}
