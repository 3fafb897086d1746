/*
 * A suspend block that returns the response of the course IP list call; the IP picker closure runs
 * it on the IO dispatcher.
 */
package com.selvabex.jjg_crm.view.group

import com.selvabex.business.entity.raw.IpEntity
import com.selvabex.business.manager.ApiManager
import com.alvotec.core.base.BaseListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 获取课程IP列表
 */
internal class GenerateJoinGroupFragmentIpListRequestClosure : suspend CoroutineScope.() -> BaseListResponse<IpEntity> {
    override suspend fun invoke(scope: CoroutineScope): BaseListResponse<IpEntity> = ApiManager.configApi.getIps()
}
