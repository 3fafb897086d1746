/*
 * Single-choice list of PayContentItem rows, each shown by its name; selection and the optional
 * callback come from OORAdapter.
 */
package com.selvabex.jjg_crm.view.performance

/**
 * 其他订单支付内容列表适配器
 * dataCallback 订单支付内容列表的数据行被选中时的回调
 * canChoose 是否可以让用户选择
 */
class OORPayContentAdapter(canChoose: Boolean = true, dataCallback: ((oorAdapter: OORAdapter<PayContentItem>, t: PayContentItem) -> Unit)? = null) : OORAdapter<PayContentItem>(canChoose = canChoose, dataCallback = dataCallback) {
    override fun getShowText(data: PayContentItem): String {
        return data.name
    }
}
