/*
 * Contract for QQ features: forwarding activity results so login can finish, and sharing a titled
 * link with a summary and an optional icon to QQ chat or Qzone.
 */
package com.selvabex.business.third_api

import android.content.Intent
import com.alvotec.core.base.BaseActivity

/**
 * QQ的能力接口
 */
internal interface IQQInterface {

    fun qqOnActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 分享
     */
    fun sendMsgToQQ(
        activity: BaseActivity,
        title: String?,
        msg: String?,
        url: String?,
        iconUrl: String?
    )

    /**
     * 分享
     */
    fun sendMsgToQzone(
        activity: BaseActivity,
        title: String?,
        msg: String?,
        url: String?,
        iconUrl: String?
    )
}
