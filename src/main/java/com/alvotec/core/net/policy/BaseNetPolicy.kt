/*
 * Returns the constructor's currentAPI when non-empty, otherwise each subclass's default API URL.
 */
package com.alvotec.core.net.policy

abstract class BaseNetPolicy(private val currentAPI: String = "") : INetPolicy {
    override fun getAPIURL(): String {
        return if (currentAPI.isEmpty()) {
            getDefaultAPIURL()
        } else {
            currentAPI
        }
    }
}
