/*
 * Carries one serializable achievement record of nullable fields: an amount, its employee, a share
 * order id and reason, and an integer rate.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

data class ChildAchievementEntity(
    var id: Int? = null,
    var share_order_id: Int? = null,
    var share_order_reason: String? = null,
    var current_achievement: BigDecimal? = null,
    var achievement_employee: SplitEmployeeEntity? = null,
    var rate: Int? = null//分享或分成比例
) : Serializable {
    companion object {
        /**
         * Fixed id that Java serialization checks when reading back.
         */
        private const val serialVersionUID: Long = -22
    }
}
