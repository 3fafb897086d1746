/*
 * A MultiTag subclass that passes an optional type, childType and data through unchanged, plus
 * integer codes for order actions.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import com.alvotec.core.ui.MultiTag

class OrderToBePaidTag(
    type: Int? = null,
    childType: Int? = null,
    data: Any? = null
) : MultiTag(type, childType, data) {

    /**
     * Several codes share a value, so a code alone cannot tell those actions apart: MODIFY_ADDRESS
     * and MODIFY_PAY_WAY are both 1.
     */
    companion object {
        //修改地址
        const val TAG_MODIFY_ADDRESS = 1
        //查看优惠券
        const val TAG_VIEW_COUPON = 2
        //改价格类型
        const val TAG_MODIFY_PRICE = 4
        //学员信息
        const val TAG_STUDENT_INFO = 3
        //课程升级
        const val TAG_COURSE_UPGRADE = 2
        //拨打电话
        const val TAG_DIA_PHONE = 5
        //付款信息
        const val TAG_PAY_INFO = 3
        //修改付款方式
        const val TAG_MODIFY_PAY_WAY = 1
        /**
         * 6 is the only code no other constant shares.
         */
        const val TAG_SHARE_ORDER = 6

    }
}
