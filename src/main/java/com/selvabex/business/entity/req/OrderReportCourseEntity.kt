/*
 * Per-course price entry holding the course's adjusted total price and the type of adjustment.
 */
package com.selvabex.business.entity.req

import java.io.Serializable
import java.math.BigDecimal

/**
 * As a data class, its equality and copy cover all three properties.
 */
data class OrderReportCourseEntity(
    var course_id: Int ?= null, //课程id
    var price: BigDecimal ?= null, //课程总 调整 后 价格
    var modify_price_type: String ?= null //调整类型 adjust-升高，preferential-优惠，lower-降低

) : Serializable{

    companion object {
        private const val serialVersionUID: Long = -30962
    }
}
