package com.selvabex.jjg_crm.view.group

import com.selvabex.business.manager.ApiManager

/**
 * 获取课程IP列表
 */
internal class GenerateJoinGroupFragmentMAMVAddCallbackInvokeInlinedAlsoLambda1x1x1 : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = ApiManager.configApi.getIps()
}
