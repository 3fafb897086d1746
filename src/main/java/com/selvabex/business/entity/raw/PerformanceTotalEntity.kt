/*
 * Holds performance totals by review state (pending, passed, refused) plus actual achieved
 * performance, each as a nullable BigDecimal that defaults to null.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

data class PerformanceTotalEntity(
        var wait_achievement: BigDecimal? = null,// :已完成业绩（待审核）
        var pass_achievement: BigDecimal? = null,// :已完成业绩（已通过）
        var refuse_achievement: BigDecimal? = null,// :已完成业绩（已拒绝）
        var actual_achievement: BigDecimal? = null,// :实际所得业绩
) : Serializable {
    companion object {
        /**
         * Fixed Java serialization version id.
         */
        private const val serialVersionUID: Long = -11397
    }
}
