/*
 * Creates the payment-type adapter; its click callback ignores the first argument and stores the
 * tapped item in the VM's paymentType.
 */
package com.selvabex.jjg_crm.view.performance

internal class OtherOrderReportFragmentPayTypeAdapterInitializer(
    internal val fragment: OtherOrderReportFragment
) : Function0<OORPaymentTypeAdapter> {

    override fun invoke(): OORPaymentTypeAdapter {
        return OORPaymentTypeAdapter { _, it ->
            fragment.mOtherOrderReportVM.paymentType.value = it
        }
    }

}
