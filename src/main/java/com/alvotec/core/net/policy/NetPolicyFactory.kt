/*
 * Maps an environment name to its policy and passes currentAPI on as the URL override.
 */
package com.alvotec.core.net.policy

class NetPolicyFactory : INetPolicyFactory {

    override fun getPolicy(policy: String, currentAPI: String): INetPolicy {
        return when (policy) {
            INetPolicyFactory.QA_ENV -> QAPolicy(currentAPI = currentAPI)
            INetPolicyFactory.DEV_ENV -> DevPolicy(currentAPI = currentAPI)
            INetPolicyFactory.RELEASE_ENV -> ReleasePolicy(currentAPI = currentAPI)
            else -> ReleasePolicy(currentAPI = currentAPI)
        }
    }
}
