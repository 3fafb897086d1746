/*
 * Holds one performance record as a serializable data object. Every field is a mutable nullable
 * var that defaults to null, so a record can be built or filled in partially. Raw foreign ids such
 * as order_id and user_id sit beside optional nested employee, order, customer and course
 * entities.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because the properties are mutable and a data class derives equals and hashCode from them,
 * changing a field alters its hash while the object is in a hash-based set or map.
 */
data class PerformanceListEntity(
        var id: Int? = null,
        var order_id: Int? = null,
        var order_course_id: Int? = null,
        var course_id: Int? = null,
        var employee_id: Int? = null,
        var user_id: Int? = null,
        var achievement_total: BigDecimal? = null, //业绩阶段总额
        var current_achievement: BigDecimal? = null, //当前业绩阶段业绩
        var parent_id: Int? = null,						//父id
        var examine_status: Int? = null,  //	审核状态
        var examine_remarks: String? = null,   //	审核备注
        var share_order_id: Int? = null,	 //	分享订单id
        var share_order_reason: String? = null,   //	分享原因
        var share_order_rate: Int? = null,   //	分享百分比
        var achievement_type: Int? = null,   //	业绩类型
        var created_at: String? = null,
        var updated_at: String? = null,

        var sale_employee: EmployeeEntity? = null,//: 销售员工

        var achievement_employee: EmployeeEntity? = null, //业绩关联员工

        var order_info: OrderEntity? = null,//: 订单

        var user: CustomerEntity? = null, //用户

        var course_info: CourseEntity? = null,//课程

        var share_type: Int? = null//: 分享类型
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable across builds, as long
         * as it stays unchanged.
         */
        private const val serialVersionUID: Long = -11190
    }
}
