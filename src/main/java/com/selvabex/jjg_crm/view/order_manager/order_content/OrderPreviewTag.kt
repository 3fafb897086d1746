/*
 * Action codes for order-preview views, passed as MultiTag types.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import com.alvotec.core.ui.MultiTag

class OrderPreviewTag(type: Int? = null, childType: Int? = null, data: Any? = null) :
    MultiTag(type, childType, data) {
    /**
     * Values repeat: 1, 2 and 3 each serve several names, so a value check alone matches every
     * name sharing it.
     */
    companion object {
        const val TAG_MODIFY_PAY_WAY = 1//如何付款
        const val TAG_MODIFY_ADDRESS = 1//收货地址
        const val TAG_COURSE_GIFTS = 1//赠品
        const val TAG_VIEW_COUPON = 2//优惠详情
        const val TAG_COURSE_UPGRADE = 2
        const val TAG_PAY_INFO = 3//付款信息
        const val TAG_STUDENT_INFO = 3//查看信息
    }
}
