/*
 * Extends MultiTag with tag-type constants, passing all three nullable constructor arguments
 * through unchanged.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import com.alvotec.core.ui.MultiTag

class OrderClearedTag(type: Int? = null, childType: Int? = null, data: Any? = null) : MultiTag(type, childType, data) {
    companion object {
        const val TAG_STUDENT_INFO = 0
        const val TAG_VIEW_COUPON = 1
        /**
         * Values jump from 1 to 5, so 2 through 4 are unused here.
         */
        const val TAG_DAI_PHONE = 5
    }
}
