/*
 * Creates a policy from an environment name; the constants also serve as the policy names.
 */
package com.alvotec.core.net.policy

interface INetPolicyFactory {
    companion object {
        const val DEV_ENV = "DEV环境"
        const val QA_ENV = "QA环境"
        const val RELEASE_ENV = "Release环境"
    }

    fun getPolicy(policy: String, currentAPI: String): INetPolicy
}
