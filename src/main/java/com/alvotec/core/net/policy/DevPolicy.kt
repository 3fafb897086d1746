/*
 * Dev policy whose default API host depends on a boolean flag kept in shared preferences.
 */
package com.alvotec.core.net.policy

import com.alvotec.core.cache.sp.SharedPreHelper

class DevPolicy(currentAPI: String) : BaseNetPolicy(currentAPI) {
    companion object {
        /**
         * Cached after the first read, so a later setDebugRelease call does not change it within
         * the same process.
         */
        val DEBUG_RELEASE: Boolean by lazy {
            SharedPreHelper.getInstance().getBooleanValue("DEBUG_RELEASE", false)
        }

        fun setDebugRelease(debugRelease: Boolean) {
            SharedPreHelper.getInstance().setBooleanValue("DEBUG_RELEASE", debugRelease, true)
        }
    }

    override fun getPolicyName(): String {
        return INetPolicyFactory.DEV_ENV
    }

    override fun getDefaultAPIURL(): String {
        return if (DEBUG_RELEASE) {
            "https://api.app-backend.example/"
        } else {
            "https://test-crm.app-backend.example/"
        }
    }
    override fun getDefaultWebHostUrl() = ""
}
