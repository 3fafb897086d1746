/*
 * A singleton that forwards third-party login, pay and share calls to WXHelper, QQHelper and
 * ALiHelper, and reports login results back to the app by broadcast. init only runs the WX setup
 * through initWX. Login results travel as a ThirdLoginRes parcel under EXTRA_LOGIN_RES on
 * THIRD_API_BROADCAST, so a receiver must register for that action to get them. The integer
 * constants WX, QQ and JG are the values placed in ThirdLoginRes.type to tell results apart.
 */
package com.selvabex.business.third_api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.selvabex.business.R
import com.alvotec.core.Foundation
import com.alvotec.core.base.BaseActivity
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

object ThirdApiManager : IQQInterface, IWXInterface, IALiInterface {
    const val TAG = "ThirdApiManager"
    fun init(context: Context){
        initWX()
    }

    //登陆返回值广播
    const val THIRD_API_BROADCAST = "com.xijing985.THIRD_API_BROADCAST"
    const val EXTRA_LOGIN_RES = "login_res"
    const val EXTRA_WX_PAY_RES = "wx_pay_res"
    const val EXTRA_ZFB_PAY_RES = "zfb_pay_res"
    /**
     * 广播发送登录返回值操作
     */
    fun sendLoginRes(loginRes: ThirdLoginRes) {
        // Uses the application context from Foundation, so callers can report a result without
        // holding an Activity or Context of their own.
        val context = Foundation.appContext
        val intent = Intent()
        intent.action = THIRD_API_BROADCAST
        // setPackage limits delivery to receivers inside this app's own package, and the null
        // permission argument means receivers need no extra permission.
        intent.setPackage(context.packageName)
        intent.putExtra(EXTRA_LOGIN_RES, loginRes)
        context.sendBroadcast(intent, null)
    }

    override fun zfbPay(activity: Activity, orderInfo: String) {
        ALiHelper.zfbPay(activity, orderInfo)
    }

    /**QQ相关************************************************/
    const val QQ = 1
    override fun qqOnActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?){
        QQHelper.qqOnActivityResult(activity, requestCode, resultCode, data)
    }
    /**
     * 聊天页面分享。
     */
    override fun sendMsgToQQ(activity: BaseActivity, title: String?, msg: String?, url: String?, iconUrl: String?) {
        QQHelper.sendMsgToQQ(activity, title, msg, url, iconUrl)
    }

    /**
     * 空间分享。
     */
    override fun sendMsgToQzone(activity: BaseActivity, title: String?, msg: String?, url: String?, iconUrl: String?) {
        QQHelper.sendMsgToQzone(activity, title, msg, url, iconUrl)
    }

    /**微信相关******************************************************/
    const val WX = 0  //微信
    override fun initWX() {
        WXHelper.initWX()
    }

    override fun wxLogin() {
        WXHelper.wxLogin()
    }

    //微信支付
    override fun wxPay(prepayId: String) {
        WXHelper.wxPay(prepayId)
    }

    override fun wxHandleIntent(intent: Intent, handler: IWXAPIEventHandler){
        WXHelper.wxHandleIntent(intent, handler)
    }

    /**
     * 发送图片到微信
     */
    fun sendBitmapToWXWithDefault(bitmap: Bitmap, type: Int = 0){
        sendBitmapToWX(bitmap, type)
    }
    override fun sendBitmapToWX(bitmap: Bitmap, type: Int){
        WXHelper.sendBitmapToWX(bitmap, type)
    }

    /**
     * Defaults to no bitmap and the ic_wechat_stu_info mipmap as thumbnail; it calls WXHelper
     * directly, so it behaves the same as sendWebPageToWX with those arguments.
     */
    fun sendWebPageToWXWithDefault(
            title: String?,
            description: String?,
            url: String?,
            bitmap: Bitmap? = null,
            thumbResId: Int = R.mipmap.ic_wechat_stu_info,
            type: Int = 0){
        WXHelper.sendWebPageToWX(title, description, url, bitmap, thumbResId, type)
    }

    /**
     * description:发送web分享消息
     */
    override fun sendWebPageToWX(title: String?, description: String?, url: String?, bitmap: Bitmap?, thumbResId: Int, type: Int){
        WXHelper.sendWebPageToWX(title, description, url, bitmap, thumbResId, type)
    }

    /**极光相关****************************************************/
    //移动认证取消
    const val JIGUANG_LOGIN_CANCEL = "JIGUANG_LOGIN_CANCEL"
    const val CUCC = "CU"     //联通
    const val CTCC = "CT"     //电信
    const val CMCC = "CM"     //移动
    /**
     * Together with WX = 0 and QQ = 1, this gives each login source a distinct ThirdLoginRes.type
     * value.
     */
    const val JG = 2
}
