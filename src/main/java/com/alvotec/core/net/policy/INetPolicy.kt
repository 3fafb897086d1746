/*
 * Contract for an environment policy: a name, the effective API URL, its fallback default and a
 * web host URL.
 */
package com.alvotec.core.net.policy

interface INetPolicy {
    companion object {
        const val PROTOCOL = "https"
    }

    /**
     * 获取策略名称
     */
    fun getPolicyName(): String

    /**
     * 获取API URL
     */
    fun getAPIURL(): String

    /**
     * 获取默认API
     */
    fun getDefaultAPIURL(): String

    /**
     * 获取h5的host域名
     */
    fun getDefaultWebHostUrl(): String
}
