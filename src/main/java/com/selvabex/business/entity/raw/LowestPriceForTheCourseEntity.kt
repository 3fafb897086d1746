/*
 * Wraps a single whole-number low_price, which stays null until it is set.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

/**
 * Description : 历史最低价实体类
 */

data class LowestPriceForTheCourseEntity(
    var low_price: Int? = null,
) : Serializable{
    companion object {
        private const val serialVersionUID = -22L
    }
}
