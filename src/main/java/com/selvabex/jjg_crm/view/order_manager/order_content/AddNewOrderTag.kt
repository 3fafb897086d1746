/*
 * Tags a clicked view with an action type, an optional child type and a payload, all passed to
 * MultiTag. The constants are the action codes that the order screen switches on.
 */
package com.selvabex.jjg_crm.view.order_manager.order_content

import com.alvotec.core.ui.MultiTag

class AddNewOrderTag(type: Int? = null, childType: Int? = null, data: Any? = null) : MultiTag(type, childType, data) {

    companion object {
        const val TAG_FULL_BUTTON = 1
        const val TAG_MANUAL_STAGING = 2
        const val TAG_DELETE_COURSE = 3
        const val TAG_ADD_NEW_COURSE = 7
        const val TAG_ORDER_PREVIEW = 4
        const val TAG_CHOOSE_COURSE = 5
        const val TAG_GENERATE_ORDER = 6

    }
}
