/*
 * QA policy using the staging host unless a non-empty currentAPI overrides it; its web host URL is
 * empty.
 */
package com.alvotec.core.net.policy

class QAPolicy(currentAPI: String) : BaseNetPolicy(currentAPI) {
    override fun getPolicyName(): String {
        return INetPolicyFactory.QA_ENV
    }

    override fun getDefaultAPIURL(): String {
        return "https://staging.app-site.example/"
    }

    override fun getDefaultWebHostUrl(): String {
        return ""
    }
}
