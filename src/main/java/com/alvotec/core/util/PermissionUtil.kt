/*
 * Wraps the AndPermission runtime-permission flow so screens can request permissions with a single
 * call. checkPermission only forwards the library's granted, rationale and denied events to caller
 * lambdas. The grant helpers supply their own rationale dialog, which lets the user either
 * continue or cancel the pending request. In those helpers a denial goes to jumpToSettingPage,
 * which lists the denied permissions in readable words and offers the settings page, but only when
 * at least one permission is always denied.
 */
package com.alvotec.core.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alvotec.core.R
import com.alvotec.core.extension.toResString
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import com.yanzhenjie.permission.runtime.Permission
import com.alvotec.core.ui.dialogs.newDialog
import com.alvotec.core.ui.dialogs.showWithCheck

/**
 * Description：权限申请工具类
 *
 */

object PermissionUtil {

    fun checkPermission(
        context: Context?,
        permission: String,
        onGranted: (list: List<String>) -> Unit,
        rationale: (context: Context, data: List<String>, executor: RequestExecutor) -> Unit,
        onDenied: (list: List<String>) -> Unit
    ) {
        // A null context ends the call silently, and none of the callbacks runs.
        context ?: return

        AndPermission.with(context)
            .runtime()
            .permission(permission)
            .onGranted(Action { grantedList ->
                onGranted(grantedList)
            })
            .rationale(Rationale { rationaleContext, data, executor ->
                rationale(rationaleContext, data, executor)
            })
            .onDenied(Action { deniedList ->
                onDenied(deniedList)
            })
            .start()
    }

    /**
     * 跳转到权限设置页面
     */
    fun jumpToSettingPage(context: Context?, deniedPermissions: List<String>) {
        context ?: return

        // If every denied permission can still be asked for again, no dialog appears and the
        // method returns here.
        if (!AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) return

        // A context that is not a LifecycleOwner is passed as null.
        context.newDialog(context as? LifecycleOwner)
            .message(text = getPermissionsString(context, deniedPermissions))
            .negativeButton(R.string.cancel)
            .positiveButton(R.string.grant_permission) {
                // Opens the library's permission settings page, passing 0 as the request code.
                AndPermission.with(context).runtime().setting().start(0)
            }
            .showWithCheck()
    }

    /**
     * 授予存储权限（读写）
     */
    fun grantStoragePermission(ctx: Context, requestReason: Int, callback: () -> Unit) {
        // The rationale dialog shows the requestReason string resource, and its buttons must call
        // executor.cancel or executor.execute to end or resume the pending request.
        AndPermission.with(ctx).runtime().permission(Permission.Group.STORAGE)
            .onGranted(Action {
                callback()
            })
            .rationale(Rationale { context, data, executor ->
                context.newDialog(context as? LifecycleOwner)
                    .message(requestReason)
                    .negativeButton(R.string.cancel) { executor.cancel() }
                    .positiveButton(R.string.grant_permission) { executor.execute() }
                    .showWithCheck()
            })
            .onDenied(Action { list ->
                jumpToSettingPage(ctx, list)
            })
            .start()
    }

    /**
     * 授予自定义权限
     */
    fun grantCustomPermission(ctx: Context, requestReason: Int, callback: () -> Unit, vararg permissionList: Array<String>) {
        // Each array in permissionList is one group, and the spread sends all groups in a single
        // request. The rest of the flow matches grantStoragePermission.
        AndPermission.with(ctx).runtime().permission(*permissionList)
            .onGranted(Action {
                callback()
            })
            .rationale(Rationale { context, data, executor ->
                context.newDialog(context as? LifecycleOwner)
                    .message(requestReason)
                    .negativeButton(R.string.cancel) { executor.cancel() }
                    .positiveButton(R.string.grant_permission) { executor.execute() }
                    .showWithCheck()
            })
            .onDenied(Action { list ->
                jumpToSettingPage(ctx, list)
            })
            .start()
    }

    /**
     * 获取权限对应的描述
     */
    private fun getPermissionsString(ctx: Context, deniedPermissions: List<String>): String {
        val list = Permission.transformText(ctx, deniedPermissions)
        // joinToString uses its default comma-and-space separator, so two texts A and B become "A,
        // B".
        val str = list.joinToString()
        // The joined text is passed as the argument to the jump_setting_activity string through
        // toResString.
        return R.string.jump_setting_activity.toResString(str)
    }
}
