/*
 * Release policy whose default host matches DevPolicy's when DEBUG_RELEASE is true; currentAPI
 * defaults to empty.
 */
package com.alvotec.core.net.policy

class ReleasePolicy(currentAPI: String = "") : BaseNetPolicy(currentAPI) {

    override fun getPolicyName(): String {
        return INetPolicyFactory.RELEASE_ENV
    }

    override fun getDefaultAPIURL(): String {
        return "https://api.app-backend.example/"
    }

    override fun getDefaultWebHostUrl(): String {
        return ""
    }
}
