/*
 * Contract for WeChat features: setup, dispatching callback intents to a handler, login, payment
 * by prepay id, and sharing a bitmap or a web page.
 */
package com.selvabex.business.third_api

import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信的能力接口
 */
internal interface IWXInterface {

    /**
     * 初始化微信
     */
    fun initWX()

    /**
     * 处理微信回调
     */
    fun wxHandleIntent(intent: Intent, handler: IWXAPIEventHandler)

    /**
     * 微信登录
     */
    fun wxLogin()

    fun wxPay(prepayId: String)

    fun sendBitmapToWX(thumbBmp: Bitmap, type: Int)

    /**
     * A web page share takes an optional thumbnail bitmap, which defaults to null, together with a
     * drawable resource id.
     */
    fun sendWebPageToWX(
        title: String?, description: String?, url: String?, thumbBmp: Bitmap? = null,
        @DrawableRes thumbResId: Int,
        type: Int
    )
}
