/*
 * Tag that passes an optional type, child type and data to MultiTag, and defines three integer
 * type codes.
 */
package com.selvabex.jjg_crm.view.performance

import com.alvotec.core.ui.MultiTag

class SplitOrderTag(type: Int? = null, childType: Int? = null, data: Any? = null): MultiTag(type, childType, data) {

   companion object{
       const val TYPE_DELETE = 0
       const val TYPE_ADD = 1
       const val TYPE_REASON = 2
   }
}
