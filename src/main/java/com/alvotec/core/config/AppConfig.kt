/*
 * Computes the API base URL afresh on each read from the debug flag and any saved current API
 * address.
 */
package com.alvotec.core.config

import com.alvotec.core.Foundation
import com.alvotec.core.cache.sp.SharedPreHelper
import com.alvotec.core.net.policy.INetPolicyFactory

/**
 * 网络地址配置: 由网络策略([com.alvotec.core.base.BaseApp.getPolicy])给出,
 * 保存过当前API地址([KEY_CURRENT_API])时使用保存的地址
 */
object AppConfig {

    /**
     * 保存当前API地址的key(以 / 结尾)
     */
    const val KEY_CURRENT_API = "current_api"

    val BASE_URL: String
        get() {
            val app = Foundation.appContext
            val policy = if (app.isDebug) INetPolicyFactory.DEV_ENV else INetPolicyFactory.RELEASE_ENV
            // An empty string is passed when nothing is saved under KEY_CURRENT_API.
            val currentAPI = SharedPreHelper.getInstance().getStringValue(KEY_CURRENT_API, "")
            return app.getPolicy(policy, currentAPI).getAPIURL()
        }
}
