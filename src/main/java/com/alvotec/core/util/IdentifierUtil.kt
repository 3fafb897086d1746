/*
 * Supplies a device identifier triple to a callback on the main thread: on Android Q and later it
 * asks MdidSdk for the OAID, and below Q it reads the IMEI or device id from TelephonyManager,
 * adding the Android id in both cases. askIdentifier picks the path, askOaidInner starts the SDK
 * and turns its listed error codes into exceptions, and getImei does the version-specific
 * telephony read. Both paths deliver their result through the shared main-looper Handler.
 */
package com.alvotec.core.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

/**
 * 获取机器唯一标识，兼容AndroidQ和以下版本
 */
object IdentifierUtil {
    /**
     * Bound to the main looper, so each posted callback runs on the main thread whatever thread
     * called askIdentifier or the SDK listener.
     */
    private val mH = Handler(Looper.getMainLooper())

    /**
     * 根据系统版本获取OAID或IMEI，连同androidId在主线程回调
     */
    fun askIdentifier(context: Context, callback: (String?, String?, String?) -> Unit) {
        // Read once before branching and passed unchanged as the third callback argument on both
        // paths.
        val androidId = PackageUtil.getAndroidId()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            askOaidInner(androidId, context, callback)
        } else {
            mH.post {
                // The arguments are (oaid, imei, androidId), so below Q the first one is always
                // null.
                callback(null, getImei(context), androidId)
            }
        }
    }

    /**
     * 安卓Q版本及以上调用
     */
    private fun askOaidInner(
        androidId: String?,
        context: Context,
        callback: (String?, String?, String?) -> Unit
    ) {
        // The listener forwards supplier.oaid whatever isSupport says, with null in the IMEI slot;
        // the callback fires only if the SDK invokes OnSupport.
        val errorCode = MdidSdkHelper.InitSdk(context, true, object : IIdentifierListener {
            override fun OnSupport(isSupport: Boolean, supplier: IdSupplier) {
                val oaid = supplier.oaid
                mH.post {
                    callback(oaid, null, androidId)
                }
            }
        })
        // MdidSdk 初始化返回的错误码
        when (errorCode) {
            // Only these four codes throw, synchronously to the caller of askIdentifier; any other
            // return code falls through and leaves the result to the listener.
            1008615 -> {
                throw IllegalStateException("MdidSdk reflect call fail")
            }
            1008612 -> {
                throw IllegalStateException("device not support MdidSdk")
            }
            1008613 -> {
                throw IllegalStateException("device load configuration file error")
            }
            1008611 -> {
                throw IllegalStateException("device vendor not support MdidSdk")
            }
        }
    }

    internal fun getImei(context: Context): String? {
        // On Q and above this whole branch is skipped and null is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return when {
                // The accessor depends on the level: imei from O on, deviceId below O; a missing
                // service or one that is not a TelephonyManager yields null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> context.getSystemService(
                    Context.TELEPHONY_SERVICE
                )?.let { if (it is TelephonyManager) it.imei else null }

                @Suppress("DEPRECATION")
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> context.getSystemService(
                    Context.TELEPHONY_SERVICE
                )?.let { if (it is TelephonyManager) it.deviceId else null }

                else -> context.getSystemService(Context.TELEPHONY_SERVICE)
                    ?.let { if (it is TelephonyManager) it.deviceId else null }
            }
        }
        return null
    }
}
