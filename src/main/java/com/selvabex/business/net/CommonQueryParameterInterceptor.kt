/*
 * Adds a fixed set of client-identification headers to every outgoing OkHttp request, then passes
 * the request on. Header names are constants on this object. Most values are read from
 * ClientHeaderHelper each time a request is intercepted, so each request carries that helper's
 * values at send time. APP-NAME and APP-LEVEL are literal values. The user id header is added only
 * when ClientHeaderHelper.jjgUserId is non-null.
 */
package com.selvabex.business.net

import com.selvabex.business.helper.ClientHeaderHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 公共请求参数拦截器
 */
object CommonQueryParameterInterceptor : Interceptor {

    const val APP_NAME = "APP-NAME"
    const val APP_VERSION = "APP-VERSION"
    const val APP_VERSION_NUM = "APP-VERSION-NUM"
    const val APP_LEVEL = "APP-LEVEL"
    const val SOURCE_APP_NAME = "SOURCE-APP-NAME"
    const val APP_DEVICE_UUID = "APP-DEVICE-UUID"
    const val APP_DEVICE_MANUFACTURER = "APP-DEVICE-MANUFACTURER"
    const val APP_DEVICE_TYPE = "APP-DEVICE-TYPE"
    const val APP_DEVICE_MODEL = "APP-DEVICE-MODEL"
    const val APP_DEVICE_VERSION = "APP-DEVICE-VERSION"
    const val APP_DEVICE_VERSION_NUM = "APP-DEVICE-VERSION-NUM"
    const val APP_UA = "APP-UA"
    const val JJG_TRACEID = "JJG-TRACEID"
    const val JJG_NETWORK = "JJG-NETWORK"
    const val TIMESTAMP = "TIMESTAMP"
    const val APP_ID = "APP-ID"
    const val MAIN_ID: String = "APP-MAIN-ID"
    const val JJG_USER_ID: String = "JJG-USER-ID"
    /**
     * Maps to the standard Authorization header; intercept sends the token from ClientHeaderHelper
     * as a Bearer credential.
     */
    const val TOKEN: String = "Authorization"


    /**
     * 拦截方法
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder keeps the original request's headers. addHeader appends rather than replaces,
        // so a name the caller already set is sent twice.
        val builder = chain.request().newBuilder()
            .addHeader(TOKEN, "Bearer ${ClientHeaderHelper.token}")
            .addHeader(APP_NAME, "crm")
            .addHeader(APP_VERSION, ClientHeaderHelper.appVersion)
            .addHeader(APP_VERSION_NUM, ClientHeaderHelper.appVersionNum)
            .addHeader(APP_LEVEL, "1")
            .addHeader(SOURCE_APP_NAME, ClientHeaderHelper.sourceAppName)
            .addHeader(APP_DEVICE_UUID, ClientHeaderHelper.appDeviceUuid)
            .addHeader(APP_DEVICE_MANUFACTURER, ClientHeaderHelper.appDeviceManufacturer)
            .addHeader(APP_DEVICE_TYPE, ClientHeaderHelper.appDeviceType)
            .addHeader(APP_DEVICE_MODEL, ClientHeaderHelper.appDeviceModel)
            .addHeader(APP_DEVICE_VERSION, ClientHeaderHelper.appDeviceVersion)
            .addHeader(APP_DEVICE_VERSION_NUM, ClientHeaderHelper.appDeviceVersionNum)
            .addHeader(APP_UA, ClientHeaderHelper.appUa)
            .addHeader(JJG_TRACEID, ClientHeaderHelper.jjgTraceId)
            .addHeader(JJG_NETWORK, ClientHeaderHelper.jjgNetwork)
            .addHeader(TIMESTAMP, ClientHeaderHelper.timestamp)
            .addHeader(APP_ID, ClientHeaderHelper.appId)
            .addHeader(MAIN_ID, ClientHeaderHelper.mainId)
            .apply {
                // The user id goes through toInt() and back to text, so the header carries its
                // integer form. When jjgUserId is null, the header is omitted entirely.
                ClientHeaderHelper.jjgUserId?.let {
                    addHeader(
                        JJG_USER_ID,
                        it.toInt().toString()
                    )
                }
            }
        // Only the request is changed; the downstream response is returned untouched.
        return chain.proceed(builder.build())
    }


}
