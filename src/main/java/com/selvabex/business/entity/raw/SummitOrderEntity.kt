/*
 * Holds an order's number, contact, price, timestamps, payment state and nested course, stage and
 * payment-type objects, all nullable, with data-class equality and copy built from them.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable

data class SummitOrderEntity(
    var order_no: Int? = null,
    var phone: String? = null,
    var wechat: String? = null,
    var price: String? = null,
    var created_at: String? = null,
    var current_time: String? = null,
    var need_pay_phase: String? = null,
    var is_pay: String? = null,
    var course: CoursesNewEntity? = null,
    var select_course_type: String? = null,
    var stages: StageOrderEntity? = null,
    var display_payment_type: DisplayPaymentTypeEntity? = null,
) : Serializable {

    companion object {
        /**
         * Changing this breaks deserializing earlier saved orders.
         */
        private const val serialVersionUID = -31L
    }
}
