/*
 * Implements QQ login and sharing on top of the Tencent SDK. The host activity forwards its result
 * to qqOnActivityResult, where the SDK dispatches it. For the login request code,
 * initOpenidAndToken stores the returned credentials on the shared Tencent instance.
 * updateUserInfo then fetches the profile and reports a ThirdLoginRes to ThirdApiManager.
 * Cancellation and errors before the profile step report a failed ThirdLoginRes through
 * mDefaultUiListener. In the profile step they only show a toast. Login and both share methods use
 * one lazily created Tencent instance.
 */
package com.selvabex.business.third_api

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alvotec.core.Foundation
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.log.L
import com.alvotec.core.toast.ToastHelper
import com.tencent.connect.UserInfo
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ登录，分享能力
 */
internal object QQHelper : IQQInterface {

    private const val QQ_APP_ID: String = "YOUR_QQ_APP_ID"
    /**
     * Synchronized lazy init, so the first use from any thread creates exactly one instance. A
     * FileProvider authority is passed along with the app id.
     */
    private val mTencent: Tencent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Tencent.createInstance(QQ_APP_ID, Foundation.appContext, "com.selvabex.jjg_crm.fileprovider")
    }

    /**
     * Shared fallback listener that turns cancel or error into a failed login result. It uses the
     * same first argument, 1, as the success result.
     */
    private val mDefaultUiListener: DefaultUiListener = object : DefaultUiListener() {
        override fun onCancel() {
            ThirdApiManager.sendLoginRes(ThirdLoginRes(1, false))
        }

        override fun onError(uiError: UiError?) {
            ThirdApiManager.sendLoginRes(ThirdLoginRes(1, false))
        }

    }

    override fun qqOnActivityResult(
        activity: BaseActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // onActivityResultData returns whether the SDK handled the result; only then is the
        // request code checked.
        val onActivityResultData =
            Tencent.onActivityResultData(requestCode, resultCode, data, mDefaultUiListener)
        if (onActivityResultData) {
            // Only the login request code with RESULT_OK goes on. Any other code, or a non-OK
            // result, does nothing more here.
            when (requestCode) {
                // QQ登录的请求码
                11101 -> if (resultCode == Activity.RESULT_OK) {
                    Tencent.handleResultData(
                        data, object : DefaultUiListener() {
                            override fun onComplete(response: Any?) {
                                if (null == response) {
                                    mDefaultUiListener.onCancel()
                                    return
                                }
                                // A response that is not a JSONObject is treated as a cancel.
                                val jsonResponse: JSONObject? = response as? JSONObject
                                if (jsonResponse == null) {
                                    mDefaultUiListener.onCancel()
                                    return
                                }
                                // Order matters here. updateUserInfo checks isSessionValid and
                                // reads qqToken and openId, which this call sets on the same
                                // instance.
                                initOpenidAndToken(jsonResponse)
                                updateUserInfo(activity)
                            }

                            override fun onError(uiError: UiError?) {
                                mDefaultUiListener.onError(uiError)
                            }

                            override fun onCancel() {
                                mDefaultUiListener.onCancel()
                            }
                        }
                    )
                }
            }
        }

    }

    /**
     * QQ分享
     */
    override fun sendMsgToQQ(
        activity: BaseActivity,
        title: String?,
        msg: String?,
        url: String?,
        iconUrl: String?
    ) {
        val params = Bundle()
        // QQ分享的类型：图文
        params.putInt("req_type", 1)
        // 分享的标题
        params.putString("title", title)
        // 这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", url)
        // 分享的消息摘要
        params.putString("summary", msg)
        // 分享图片的URL或者本地路径
        if (null != iconUrl) {
            params.putString("imageUrl", iconUrl)
        }
        // Share errors are only logged; no result is reported to ThirdApiManager.
        mTencent.shareToQQ(activity, params, object : DefaultUiListener() {
            override fun onError(uiError: UiError?) {
                L.d(uiError?.errorMessage)
            }
        })
    }

    override fun sendMsgToQzone(
        activity: BaseActivity,
        title: String?,
        msg: String?,
        url: String?,
        iconUrl: String?
    ) {
        //分享类型
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title)
        params.putString("targetUrl", url)
        params.putString("summary", msg)
        //图片地址
        if (null != iconUrl) {
            params.putString("imageUrl", iconUrl)
        }
        // The listener is null, so the outcome of a Qzone share is not observed.
        mTencent.shareToQzone(activity, params, null)
    }

    /**
     * The instance is updated only when the token, expiry and openid are all non-empty. A missing
     * key makes getString throw, and that is caught silently. In either case the earlier session
     * state is left as it was.
     */
    private fun initOpenidAndToken(jsonObject: JSONObject?) {
        try {
            val token = jsonObject?.getString("access_token")
            val expires = jsonObject?.getString("expires_in")
            val openId = jsonObject?.getString("openid")
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                && !TextUtils.isEmpty(openId)
            ) {
                mTencent.setAccessToken(token, expires)
                mTencent.openId = openId
            }
        } catch (e: Exception) {
        }

    }

    private fun updateUserInfo(activity: BaseActivity) {
        // If the session is not valid, nothing is reported, and the login flow ends without any
        // ThirdLoginRes.
        if (mTencent.isSessionValid) {
            val context = activity
            val qqToken = mTencent.qqToken
            val info = UserInfo(context, qqToken)
            info.getUserInfo(object : DefaultUiListener() {
                // Cancel and error in this step only show a toast. No failed result is sent to
                // ThirdApiManager.
                override fun onCancel() {
                    ToastHelper.show("取消更新用户信息")
                }

                override fun onComplete(o: Any?) {
                    if (null == o) {
                        ToastHelper.show("更新用户信息出错：JSONObject返回null")
                        return
                    }
                    val jsonObject = o as? JSONObject
                    if (jsonObject == null) {
                        ToastHelper.show("更新用户信息出错：JSONObject返回null")
                        return
                    }
                    val avatar = jsonObject.getString("figureurl_qq_2")
                    val nickname = jsonObject.getString("nickname")
                    val gender = jsonObject.getString("gender")
                    // The openid comes from the Tencent instance set by initOpenidAndToken, not
                    // from the profile JSON.
                    val openid = mTencent.openId
                    jsonObject.getString("email")
                    // A success result carries the openid, nickname and gender, plus the avatar
                    // URL from "figureurl_qq_2".
                    ThirdApiManager.sendLoginRes(
                        ThirdLoginRes(
                            1,
                            true,
                            openId = openid,
                            nickname = nickname,
                            gender = gender,
                            imgUrl = avatar
                        )
                    )
                }

                override fun onError(e: UiError?) {
                    ToastHelper.show("更新用户信息出错：" + e?.errorMessage)
                }
            })
        }
    }
}
