/*
 * Supplies values for common request headers. Every value is a getter, so login state, network
 * type, trace id and time are read fresh on each access.
 */
package com.selvabex.business.helper

import android.os.Build
import com.alvotec.core.Foundation
import com.alvotec.core.util.NetStatusUtils
import com.alvotec.core.util.PackageUtil
import com.selvabex.business.AppConfig
import com.selvabex.business.manager.IdentifierManager
import com.selvabex.business.manager.LoginManager
import java.util.UUID

/**
 * 公共请求头的取值
 */
object ClientHeaderHelper {

    /**
     * An empty string when LoginManager.token is null.
     */
    val token: String get() = LoginManager.token.orEmpty()

    val appVersion: String get() = PackageUtil.getVersionName().orEmpty()

    val appVersionNum: String get() = PackageUtil.getVersionCode().toString()

    val sourceAppName: String get() = Foundation.appContext.applicationId

    val appDeviceUuid: String get() = IdentifierManager.deviceIdentifier

    val appDeviceManufacturer: String get() = Build.MANUFACTURER.orEmpty()

    val appDeviceType: String get() = "android"

    val appDeviceModel: String get() = Build.MODEL.orEmpty()

    val appDeviceVersion: String get() = Build.VERSION.RELEASE.orEmpty()

    val appDeviceVersionNum: String get() = Build.VERSION.SDK_INT.toString()

    /**
     * Builds appName/version (Android release; model) and percent-encodes it, leaving spaces and /
     * ( ) ; . , - _ unescaped.
     */
    val appUa: String get() = android.net.Uri.encode("${Foundation.appContext.appName}/$appVersion (Android $appDeviceVersion; $appDeviceModel)", " /();.,-_")

    /**
     * A new random UUID on each read, so two reads never share a trace id.
     */
    val jjgTraceId: String get() = UUID.randomUUID().toString()

    val jjgNetwork: String get() = NetStatusUtils.getNetType().toString()

    /**
     * Milliseconds since the epoch, as text.
     */
    val timestamp: String get() = System.currentTimeMillis().toString()

    val appId: String get() = AppConfig.APP_ID

    /**
     * An empty string when userId is null, while jjgUserId below keeps the null.
     */
    val mainId: String get() = LoginManager.userId?.toString().orEmpty()

    val jjgUserId: Int? get() = LoginManager.userId
}
