/*
 * Request payload that pairs a course id with a class sale price; both fields are nullable and
 * mutable, and the constructor defaults each to null.
 */
package com.selvabex.business.entity.req

import java.io.Serializable
import java.math.BigDecimal

class TeamCourseInfoEntity : Serializable {

    /**
     * 课程id
     */
    var course_id: Int? = null

    /**
     * 班次售价
     */
    var sale_price: BigDecimal? = null

    constructor(
        course_id: Int? = null,
        sale_price: BigDecimal? = null,
    ) {
        this.course_id = course_id
        this.sale_price = sale_price
    }

    companion object {
        private const val serialVersionUID = -24L
    }
}
