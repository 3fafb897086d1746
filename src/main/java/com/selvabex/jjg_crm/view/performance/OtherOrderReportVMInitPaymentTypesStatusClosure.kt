package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.manager.ApiManager
import kotlinx.coroutines.CoroutineScope

internal class OtherOrderReportVMInitPaymentTypesStatusClosure : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ApiManager.otherReportApi.paymentTypeList()
}
