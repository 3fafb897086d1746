/*
 * Holds app-wide settings: two agreement URLs, a host and scheme looked up by meta-data key on
 * every read, and an app id fixed at first initialisation.
 */
package com.selvabex.business

import com.alvotec.core.Foundation
import com.alvotec.core.net.policy.DevPolicy
import com.alvotec.core.util.ProcessUtil

object AppConfig {

    const val USER_AGREEMENT_URL =
        "https://api.company.example/h5share/agreement.html?appid=YOUR_APP_ID&key=user_agreement"

    const val PRIVACY_AGREEMENT_URL =
        "https://api.company.example/h5share/agreement.html?appid=YOUR_APP_ID&key=privacy_policy"

    val HOST get() = ProcessUtil.getApplicationMetaData(JJG_HOST).orEmpty()

    val SCHEME get() = ProcessUtil.getApplicationMetaData(JJG_SCHEME).orEmpty()

    /**
     * Evaluated once; the debug id is used only for debug builds when DevPolicy.DEBUG_RELEASE is
     * false.
     */
    val APP_ID = if (Foundation.appContext.isDebug && !DevPolicy.DEBUG_RELEASE) {
        "YOUR_DEBUG_APP_ID"
    } else {
        "YOUR_APP_ID"
    }

    private const val JJG_HOST = "jjg_host"

    private const val JJG_SCHEME = "jjg_scheme"
}
