/*
 * Holds one course line of an order as a mutable, serializable record. Every property is nullable
 * or has a default, so an instance can be only partly filled. Being a data class, it gets
 * equality, hashing and copy over all its constructor properties.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because every parameter has a default, a no-argument constructor is also generated. Equality
 * compares BigDecimal values with equals, which also checks scale, so prices of 1.0 and 1.00 make
 * two otherwise equal records unequal.
 */
data class OrderManagerCourseEntity(
    var course_id: Int? = null,
    var course_no: String? = null,
    var course_name: String? = null,
    var subject_id: Int? = null,
    var subject_name: String? = null,
    var quarter: Int? = null,
    var card_type: Int? = null,
    var sub_type: String? = null,
    var type: Int? = null,
    var card_name: String? = null,
    var grade: String? = null,
    // 课程包节数
    var video_num: Int? = null,
    // 直播节数
    var live_num: Int? = null,
    // 学科ip id
    var subject_ip_id: Int? = null,
    // 学科ip name
    var subject_ip_name: String? = null,
    var price: BigDecimal? = null,
    var show_price: BigDecimal? = null,
    var is_preferential: Int? = null,
    // 需要支付的金额
    var balance_price: BigDecimal? = null,
    // 已拿到的课程金额
    var payed_price: BigDecimal? = null,
    var total_price: BigDecimal? = null,
    // 课程原价
    var origin_price: BigDecimal? = null,
    // 课程优惠金额
    var discount_price: BigDecimal? = null,
    var refund_status: Int? = null,
    var teacher_id: Int? = null,
    var teacher_name: String? = null,
    var teacher_avatar: String? = null,
    var upgrade_status: Int? = null,
    var gift_course_name: String? = null,
    var gift_course_number: Int? = null,
    var modify_price_type: String? = "1,2,3",
    var wechat: String? = null,
    var wechat_remark: String? = null,
    var share_employee_id: Int? = null,
    var employee_wechat: String? = null,
    var order_type: Int? = null,
    // 是否是可以回放
    var isCheckLive: Boolean = true,
    // 是否可以课后服务
    var isCheckService: Boolean = true
) : Serializable {
    companion object {
        /**
         * Java serialization reads this as the class's stream version. Changing it makes
         * previously serialized instances fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID: Long = -6
    }
}
