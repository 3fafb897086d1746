/*
 * Holds one course record with nullable fields, any of which may be unset, plus derived getters
 * that read the comma-separated fields. The price-modification codes pass through getSubLabel to
 * become localized labels. The grade fields are reduced to their first entry.
 */
package com.selvabex.business.entity.raw

import com.selvabex.business.R
import com.alvotec.core.extension.toResString
import java.io.Serializable
import java.math.BigDecimal

/**
 * 课程实体类
 */
data class CourseEntity(
    //课程
    var subject_name: String? = null,
    //课程名称
    var course_name: String? = null,
    //所属IP ID
    var subject_ip_id: Int? = null,
    //所属IP 名称
    var subject_ip_name: String? = null,
    var show_price: BigDecimal? = null,
    //售价
    var price: BigDecimal? = null,
    var origin_price: BigDecimal? = null,
    var payed_price: BigDecimal? = null,
    //标签 1直播 2点播 3服务
    var sub_type: String? = null,
    //改价类型 逗号分割 1直播 2点播 3服务
    var modify_price_type: String? = null,
    //微信号
    var wechat: String? = null,
    //微信号备注
    var wechat_remarks: String? = null,
    //微信昵称
    var wechat_nickaname: String? = null,

    var employee_wechat: String? = null,

    var employee_wechat_ip_name: String? = null,

    //微信生成时间
    var wechat_created_at: String? = null,

    var employee_name: String? = null,
    var employee_head_img: String? = null,
    var employee_job_number: String? = null,
    //年级ID 逗号分割
    var grade: String? = null,
    var grade_name: String? = null,
    var id: Int? = null,

    var course_id: Int? = null,
    var type: Int? = null,
    var order_type: Int? = null,

    var live_count: Int? = null,
    var video_count: Int? = null,
) : Serializable {

    /**
     * True only when type equals 5; a null type gives false.
     */
    val isGift: Boolean
        get() = 5 == type

    /**
     * Unrecognized codes, including blanks from stray commas, map to an empty string rather than
     * failing.
     */
    private fun getSubLabel(subType: String): String {
        return when (subType) {
            "1" -> {
                R.string.live.toResString()
            }
            "2" -> {
                R.string.video.toResString()
            }
            "3" -> {
                R.string.service.toResString()
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Null when modify_price_type is null; for example "1,3" yields ["1","3"], with codes kept as
     * raw text.
     */
    val modifyTypes: List<String>?
        get() = try {
            modify_price_type?.split(",")
        } catch (e: Exception) {
            null
        }

    /**
     * Keeps one label per split code and preserves order, so "3,9" gives the service label
     * followed by "".
     */
    val modifyTypeLabels: List<String>?
        get() = modify_price_type?.split(",")?.map { getSubLabel(it) }

    val gradeName: String?
        get() = try {
            // For "Grade 1,Grade 2" this yields "Grade 1"; null stays null.
            grade_name?.split(",")?.get(0)
        } catch (e: Exception) {
            null
        }

    val gradeId: String?
        get() = try {
            // Uses only the first grade ID, for example "7,8" gives "7".
            grade?.split(",")?.get(0)
        } catch (e: Exception) {
            null
        }
    companion object {
        /**
         * Fixing the ID keeps the serialized form readable even when the class's members change.
         */
        private const val serialVersionUID: Long = -6605L
    }
}
