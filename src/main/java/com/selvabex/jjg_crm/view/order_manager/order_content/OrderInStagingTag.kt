/*
 * Action codes for the in-staging order row, each set as the type of a MultiTag that may also hold
 * a child type and data.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import com.alvotec.core.ui.MultiTag

class OrderInStagingTag(type: Int? = null, childType: Int? = null, data: Any? = null) :
    MultiTag(type, childType, data) {
    companion object {
        const val TAG_STUDENT_INFO = 0//查看学生信息
        const val TAG_VIEW_COUPON = 1//查看优惠信息
        const val TAG_PAY_WAY = 3//修改付款时间
        const val TAG_DAI_PHONE = 5
    }
}
