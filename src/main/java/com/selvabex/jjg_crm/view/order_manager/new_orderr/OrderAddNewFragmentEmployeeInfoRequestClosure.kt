/*
 * Suspend block that requests the logged-in employee's info with the stored login token. It uses
 * orEmpty() so a null token is never passed, and returns the raw response unwrapped.
 */
package com.selvabex.jjg_crm.view.order_manager.new_orderr

import com.selvabex.business.entity.raw.EmployeeInfoEntity
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.manager.LoginManager

import com.alvotec.core.base.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderAddNewFragmentEmployeeInfoRequestClosure : suspend (CoroutineScope) -> BaseResponse<EmployeeInfoEntity> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<EmployeeInfoEntity> {
        return ApiManager.employeeApi.employeeInfo(LoginManager.token.orEmpty())
    }
}
