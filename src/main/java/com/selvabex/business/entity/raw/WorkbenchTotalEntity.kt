/*
 * Carries workbench totals: overall and current-month collections as BigDecimal, keeping amounts
 * exact without floating-point rounding, plus an integer current_month_fens count.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * 工作台总数entity
 */
data class WorkbenchTotalEntity(
    var total_collections: BigDecimal? = null,
    var current_month_collections: BigDecimal? = null,
    var current_month_fens: Int? = null
):Serializable{
    companion object {
        /**
         * Explicit serialization version; keep unchanged for compatibility.
         */
        private const val serialVersionUID: Long = 806826263029426510L
    }
}
