/*
 * Holds one performance record with its nested sale and achievement employees, course, order,
 * customer and child achievement entries. Every field is nullable and defaults to null, so an
 * instance can be built empty or partly filled. Being Serializable lets the whole object graph be
 * written and read back.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList

/**
 *    Description: 业绩接口返回对象
 */
data class PerformanceEntity(
    var id: Int? = null,
    var order_id: Int? = null,
    var order_course_id: Int? = null,
    var order_stage_id: Int? = null,
    var course_id: Int? = null,
    var employee_id: Int? = null,
    var user_id: Int? = null,
    var achievement_total: BigDecimal? = null,
    var current_achievement: BigDecimal? = null,
    var parent_id: Int? = null,
    var examine_status: Int? = null,
    var examine_remarks: String? = null,
    var pay_time: String? = null,
    var share_order_id: Int? = null,
    var share_order_reason: String? = null,
    var share_order_rate: Int? = null,
    var achievement_type: Int? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var sale_employee: EmployeeEntity? = null,
    var achievement_employee: EmployeeEntity? = null,
    var course_info: CourseEntity? = null,
    var order_info: OrderEntity? = null,
    var user_info: CustomerEntity? = null,
    var child_achievement: ArrayList<ChildAchievementEntity>? = null,
    var share_type: Int? = null
) : Serializable {
    companion object {
        /**
         * Fixing this value keeps the serialization version check on this constant instead of a
         * computed one; changing it makes data serialized earlier fail to deserialize.
         */
        private const val serialVersionUID = -66L
    }
}
