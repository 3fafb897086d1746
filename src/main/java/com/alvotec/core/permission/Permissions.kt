package com.alvotec.core.permission

/**
 * 运行时权限申请, 即 AndPermission 2.x
 */
typealias AndPermission = com.yanzhenjie.permission.AndPermission

typealias Action<T> = com.yanzhenjie.permission.Action<T>

typealias Rationale<T> = com.yanzhenjie.permission.Rationale<T>

typealias RequestExecutor = com.yanzhenjie.permission.RequestExecutor
