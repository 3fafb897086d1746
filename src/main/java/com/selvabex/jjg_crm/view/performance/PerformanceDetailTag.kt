/*
 * Extends MultiTag with action codes for modify, call and copy. Every constructor argument
 * defaults to null.
 */
package com.selvabex.jjg_crm.view.performance

import com.alvotec.core.ui.MultiTag

class PerformanceDetailTag(type: Int? = null, childType: Int? = null, data: Any? = null) :
    MultiTag(type, childType, data) {

    companion object {
        const val TYPE_MODIFY = 0
        const val TYPE_CALL = 1
        const val TYPE_COPY = 2
    }
}
