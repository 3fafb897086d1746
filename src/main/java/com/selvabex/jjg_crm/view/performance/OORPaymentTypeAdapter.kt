/*
 * Single-choice list of PaymentTypeEntity rows shown by name, with OORAdapter handling selection
 * and callbacks.
 */
package com.selvabex.jjg_crm.view.performance

import com.selvabex.business.entity.raw.PaymentTypeEntity

/**
 * 其他订单支付方式列表适配器
 * dataCallback 订单支付方式列表的数据行被选中时的回调
 * canChoose 是否可以让用户选择
 *
 */
class OORPaymentTypeAdapter(canChoose: Boolean = true, dataCallback: ((oorAdapter: OORAdapter<PaymentTypeEntity>, t: PaymentTypeEntity) -> Unit)? = null) : OORAdapter<PaymentTypeEntity>(canChoose = canChoose, dataCallback = dataCallback) {
    override fun getShowText(data: PaymentTypeEntity): String {
        // A null name shows as empty text.
        return data.name ?: ""
    }
}
