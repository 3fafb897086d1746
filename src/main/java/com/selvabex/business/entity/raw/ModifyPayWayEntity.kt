/*
 * Holds a nullable last_pay_time and ratio; it is not a data class, so equality is by reference.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

class ModifyPayWayEntity(
    var last_pay_time : String? = null,
    var ratio : Int? = null
): Serializable{
    companion object {
        private const val serialVersionUID = -1454019327L
    }
}
