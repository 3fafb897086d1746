/*
 * Tag values passed to MultiTag along with an optional child type and payload; the course
 * constants number main, gifts and upgrade as 0, 1 and 2.
 */
package com.selvabex.jjg_crm.view.student_info

import com.alvotec.core.ui.MultiTag

class StudentInfoTag(type: Int? = null, childType: Int? = null, data: Any? = null) :
    MultiTag(type, childType = childType, data = data) {

    companion object {
        const val TAG_MODIFY_PAY_WAY = 1
        const val TAG_MODIFY_ADDRESS = 1

        const val TAG_COURSE_MAIN = 0
        const val TAG_COURSE_GIFTS = 1
        const val TAG_COURSE_UPGRADE = 2

        const val TAG_VIEW_COUPON = 2

        const val TAG_PAY_INFO = 3
    }
}
