/*
 * Launches the system package installer for an APK file and reports back through activity results.
 * On Android O and later, if the app may not yet install packages, it shows
 * InstallPermissionDialog and returns without installing. The dialog's confirm action opens the
 * unknown-sources settings page with permissionRequestCode, so another call is needed once that
 * result comes back. On N and later the file is passed as a FileProvider content URI with read
 * access granted, and below N as a plain file URI. The installer intent is started with
 * installRequestCode.
 */
package com.alvotec.core.util

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.alvotec.core.log.L
import com.alvotec.core.ui.dialogs.download.InstallPermissionDialog

import java.io.File

object InstallUtil {
    /**
     *
     * @param mFilePath apk文件路径
     * @param activity activity
     * @param permissionRequestCode 请求跳转到设置页的请求码
     * @param installRequestCode 请求安装apk的请求码
     *
     */
    fun installApk(
        mFilePath: String,
        activity: AppCompatActivity,
        permissionRequestCode: Int,
        installRequestCode: Int,
        needTip: Boolean
    ) {
        var intent = Intent(Intent.ACTION_VIEW)
        var apkFile = File(mFilePath)
        L.d("安装路径==$mFilePath")
        // From N a file URI passed to another app is refused, so a content URI is built under the
        // authority packageName + ".fileprovider". getUriForFile throws if no provider with that
        // authority is declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!activity.packageManager.canRequestPackageInstalls()) {
                    uri = Uri.parse("package:" + activity.applicationInfo.packageName)
                    InstallPermissionDialog(activity, { dialog ->
                        dialog.dismiss()
                        activity.startActivityForResult(
                            Intent(
                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                uri
                            ), permissionRequestCode
                        )
                    }).show()
                    return
                } else {
                    uri =
                        FileProvider.getUriForFile(
                            activity,
                            activity.applicationInfo.packageName + ".fileprovider",
                            apkFile
                        )
                    // Without this flag the installer cannot read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                }
            } else {
                uri =
                    FileProvider.getUriForFile(
                        activity,
                        activity.applicationInfo.packageName + ".fileprovider",
                        apkFile
                    )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            }
        } else {
            // Below N a raw file URI works without granting any permission.
            var uri = Uri.fromFile(apkFile)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        }
        activity.startActivityForResult(intent, installRequestCode)
    }
}
