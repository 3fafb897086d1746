package com.selvabex.jjg_crm.view.order_manager.new_orderr

import com.selvabex.business.manager.ApiManager
import com.selvabex.business.manager.LoginManager

import kotlinx.coroutines.CoroutineScope

internal class OrderAddNewFragmentInitViewModelStatusClosure7x1 : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return ApiManager.employeeApi.employeeInfo(LoginManager.token.orEmpty())
    }
}
