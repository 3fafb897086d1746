/*
 * Wraps the payment-type list request as a suspend function object on a coroutine scope, usable
 * wherever such a lambda is expected.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.raw.PaymentTypeEntity
import com.alvotec.core.base.BaseListResponse
import com.selvabex.business.manager.ApiManager
import kotlinx.coroutines.CoroutineScope

internal class OtherOrderReportVMInitPaymentTypesStatusClosure : suspend (CoroutineScope) -> BaseListResponse<PaymentTypeEntity> {
    /**
     * The scope argument is unused; the request's response is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseListResponse<PaymentTypeEntity> =
        ApiManager.otherReportApi.paymentTypeList()
}
