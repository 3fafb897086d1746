/*
 * Holds one course record as a mutable, serializable value: every property is nullable and
 * defaults to null, so any subset of fields can be set, prices are kept as BigDecimal, timestamps
 * as strings, and flags and codes as Int.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because every parameter has a default, the JVM also gets a no-argument constructor. Equality,
 * hashCode and copy cover all properties listed here.
 */
data class GetCourseInnerEntity(
    var app_id: String? = null,
    var card_type: Int? = null,
    var class_type: Int? = null,
    var content: String? = null,
    var cover: String? = null,
    var created_at: String? = null,
    var deleted_at: String? = null,
    var grade: String? = null,
    var id: Int? = null,
    var is_open: Int? = null,
    var is_top: Int? = null,
    var live_type: Int? = null,
    var lowest_price: BigDecimal? = null,
    var name: String? = null,
    var open_at: String? = null,
    var price: BigDecimal? = null,
    var put_off_at: String? = null,
    var put_on_at: String? = null,
    var put_status: Int? = null,
    var quarter: Int? = null,
    var show_price: BigDecimal? = null,
    var show_user_type: Int? = null,
    var status: Int? = null,
    var sub_type: String? = null,
    var subject_id: Int? = null,
    var subject_ip_id: Int? = null,
    var employee_id: Int? = null,
    var type: Int? = null,
    var updated_at: String? = null,
    var upgrade_status: Int? = null,
    var years: String? = null,
    var is_home: Int? = null,
    var fake_number: Int? = null,
    var live_price: BigDecimal? = null,
    var live_section: Int? = null,
    var serv_duration: Int? = null,
    var serv_type: String? = null,
    var serv_price: BigDecimal? = null,
    var textbook_package_id: String? = null,
    var textbook_package_price: BigDecimal? = null,
    var unioncourse_number: Int? = null,
    var video_price: BigDecimal? = null,
    var video_section: Int? = null,
    var serv_end_time: String? = null,
    var auto_del_video: Int? = null,
    var is_preferential: Int? = null,
    var is_only_for_salesman: Int? = null
) : Serializable {
    companion object {
        /**
         * A const in a companion object compiles to a static field on the outer class, where Java
         * serialization looks for it. Changing this value makes previously serialized instances
         * fail to deserialize.
         */
        private const val serialVersionUID: Long = -48
    }
}
