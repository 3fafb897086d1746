/*
 * Wraps a lazily created WeChat API handle for login, payment, intent handling and sharing images
 * or web pages. Each request method first checks that the WeChat app is installed; if it is not,
 * it shows a toast and returns. Otherwise it fills a request object and passes it to sendReq.
 * Payment signs its own request by joining the request fields with the API key and hashing the
 * result. Responses come back through wxHandleIntent, which hands the incoming Intent and a
 * caller-supplied handler to the same API instance.
 */
package com.selvabex.business.third_api

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.selvabex.business.R
import com.alvotec.core.Foundation
import com.alvotec.core.toast.ToastHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import kotlin.random.Random

object WXHelper : IWXInterface {
    // 商户号（PartnerId）。
    private const val WX_PARTNER_ID = "YOUR_WX_PARTNER_ID"

    // 商户API密钥
    private const val WX_PAY_API_KEY = ""

    private val WX_APP_ID = "YOUR_WX_APP_ID"

    /**
     * Built on first access under a lock, so the first call of any method below creates it with
     * the application context; initWX registers the same app id on it.
     */
    private val mApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WXAPIFactory.createWXAPI(Foundation.appContext, WX_APP_ID, false)
    }

    override fun initWX() {
        mApi.registerApp(WX_APP_ID)
    }

    override fun wxLogin() {
        if (!isWxAppInstalledAndSupported()) {
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state is the current time in milliseconds as text, so it differs between login
        // requests.
        req.state = System.currentTimeMillis().toString()
        mApi.sendReq(req)
    }

    override fun wxPay(prepayId: String) {
        if (!isWxAppInstalledAndSupported()) {
            return
        }
        val req = PayReq()
        req.appId = WX_APP_ID
        req.partnerId = WX_PARTNER_ID
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        // Random.nextInt(10000) yields 0 to 9999, so the nonce is the digest of a short decimal
        // string such as "42".
        req.nonceStr = MD5.getMessageDigest(Random.nextInt(10000).toString().toByteArray())
        // Seconds rather than milliseconds: 12345 ms becomes "12".
        req.timeStamp = (System.currentTimeMillis() / 1000).toString()

        // Keys are listed in ascending character order and genAppSign keeps that order, so the
        // signed text reads appid=...&nonceStr=...&...&timeStamp=...&key=... .
        val params = arrayListOf<Pair<String, String>>().also {
            it.add(Pair("appid", req.appId))
            it.add(Pair("nonceStr", req.nonceStr))
            it.add(Pair("packageValue", req.packageValue))
            it.add(Pair("partnerId", req.partnerId))
            it.add(Pair("prepayId", req.prepayId))
            it.add(Pair("timeStamp", req.timeStamp))
        }
        req.sign = genAppSign(params)
        mApi.sendReq(req)
    }

    override fun wxHandleIntent(intent: Intent, handler: IWXAPIEventHandler) {
        mApi.handleIntent(intent, handler)
    }

    override fun sendBitmapToWX(bitmap: Bitmap, type: Int) {
        if (!isWxAppInstalledAndSupported()) {
            return
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        // The caller's type is used directly as the share scene.
        req.scene = type

        val msg = WXMediaMessage().also {
            it.mediaObject = WXImageObject(bitmap)
        }

        req.message = msg
        mApi.sendReq(req)
    }

    override fun sendWebPageToWX(
        title: String?,
        description: String?,
        url: String?,
        bitmap: Bitmap?,
        thumbResId: Int,
        type: Int
    ) {
        if (!isWxAppInstalledAndSupported()) {
            return
        }

        // A caller-supplied bitmap is used as is; otherwise the thumbResId drawable is decoded
        // from the app resources.
        val realBitmap = bitmap
                ?: BitmapFactory.decodeResource(Foundation.appContext.resources, thumbResId)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.scene = type

        val webpage = WXWebpageObject().also {
            it.webpageUrl = url
        }
        val message = WXMediaMessage(webpage).also {
            it.title = title
            it.description = description
            it.thumbData = Util.bmpToByteArray(realBitmap, false)
        }
        req.message = message
        mApi.sendReq(req)
    }

    /**
     * Only installation is checked; a false result also shows the not-installed toast.
     */
    private fun isWxAppInstalledAndSupported(): Boolean {
        val isInstalled = mApi.isWXAppInstalled
        if (!isInstalled) {
            ToastHelper.show(R.string.wx_not_install_hint)
        }
        return isInstalled
    }

    /**
     * Appends the current milliseconds to the prefix, so "img" at time 1700 gives "img1700"; a
     * null prefix gives just the time.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun genAppSign(params: List<Pair<String, String>>): String {
        val appSignBuff = StringBuilder()

        // Each pair adds name=value& in list order, so the key entry appended next always follows
        // an ampersand.
        for (i in params.indices) {
            appSignBuff.append(params[i].first)
                    .append('=')
                    .append(params[i].second)
                    .append('&')
        }

        appSignBuff.append("key=").append(WX_PAY_API_KEY)

        val appSign = appSignBuff.append("sign str\n${appSignBuff}\n\n").toString()
        return MD5.getMessageDigest(appSign.toByteArray())
    }
}
