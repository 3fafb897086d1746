/*
 * Holds one order record with nullable fields and three read-only properties that turn its integer
 * codes into display text. sourceTypeStr and statusStr look up string resources through
 * toResString, while paymentContentStr returns fixed labels. Each property is recomputed on every
 * read, so changing source_type, status or payment_content changes the text at once.
 */
package com.selvabex.business.entity.raw

import com.selvabex.business.R
import com.alvotec.core.extension.toResString
import java.io.Serializable
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode, copy and toString use only the constructor fields, never the
 * derived text properties below.
 */
data class OrderEntity(
    /**
     * ID
     */
    var id: Int? = null,

    /**
     * 订单编号
     */
    var order_no: String? = null,

    /**
     * 优惠后订单金额
     */
    var price: BigDecimal? = null,

    /**
     * 优惠前订单金额
     */
    var origin_price: BigDecimal? = null,

    /**
     * 当前学习中心付款金额（含退款）
     */
    var payed_price: BigDecimal? = null,

    /**
     * 订单总金额（仅拆单）
     */
    var total_price: BigDecimal? = null,

    /**
     * 所有学习中心付款总金额（仅拆单）
     */
    var total_payed_price: BigDecimal? = null,

    /**
     * 订单来源：1-全款订单，2-后台拆单，3-CRM拆单，4-CRM全款订单，5-后台全款，6-赠送单，8-积分兑换订单，9-积分加差价订单，11-其他报名渠道，71/72-导入订单
     */
    var source_type: Int? = null,

    /**
     * 订单类型
     */
    var order_type: Int? = null,

    /**
     * 支付流水号
     */
    var payment_no: String? = null,

    /**
     * 支付方式
     */
    var payment_type: Int? = null,

    /**
     * 支付类型名称
     */
    var payment_type_name: String? = null,

    /**
     * 支付时间
     */
    var payment_time: String? = null,

    /**
     * 分期数
     */
    var stages_number: Int? = null,

    /**
     * 状态 1未付款2报名成功3拆单中5全额退款中6全额退款成功7部分退款中8部分退款成功9已取消11其他报名渠道
     */
    var status: Int? = null,

    /**
     * 创建时间
     */
    var created_at: String? = null,

    /**
     * 课程
     */
    var child_course: List<CourseEntity>? = null,

    /**
     * 分期详情
     */
    var stage_info: List<StageEntity>? = null,

    /**
     * 缴费内容：1-定金，2-首款，3-补尾款，4-全款，5-升级
     */
    var payment_content: Int? = null,

    /**
     * 外部订单号
     */
    var out_order_no: String? = null,

    /**
     * 备注
     */
    var remark: String? = null
) : Serializable {

    companion object {
        /**
         * A fixed value means Java serialization does not compute one from the class shape.
         */
        private const val serialVersionUID: Long = -17315L
    }

    /**
     * 来源
     */
    val sourceTypeStr: String
        get() = when (source_type) {
            // Any code without a branch, or null, falls to else and yields an empty string; for
            // example source_type 7 or 10 gives "".
            1 -> toResString(R.string.full_order)

            2 -> toResString(R.string.manual_split_order)

            3 -> toResString(R.string.crm_manual_split_order)

            4 -> toResString(R.string.crm_full_order)

            5 -> toResString(R.string.manual_order)

            6 -> toResString(R.string.giving_order)

            8 -> toResString(R.string.integral_order)

            9 -> toResString(R.string.integral_amount_order)

            11 -> toResString(R.string.other_channel_report)

            // Both import codes share one label.
            71, 72 -> toResString(R.string.import_order)

            else -> ""
        }

    /**
     * 状态
     */
    val statusStr: String
        get() = when (status) {
            // Codes 4 and 10, and null, have no branch here and give "".
            1 -> toResString(R.string.wait_pay)
            2 -> toResString(R.string.pay_finish)
            3 -> toResString(R.string.in_split)
            5 -> toResString(R.string.in_full_refund)
            6 -> toResString(R.string.full_refund_finish)
            7 -> toResString(R.string.in_part_refund)
            8 -> toResString(R.string.part_refund_finish)
            9 -> toResString(R.string.already_cancel)
            // Status 11 reuses the same resource as source_type 11.
            11 -> toResString(R.string.other_channel_report)
            else -> ""
        }

    /**
     * 缴费内容
     */
    val paymentContentStr: String
        get() = when (payment_content) {
            // These labels are literal text, not resources, so the app locale does not change
            // them; an unknown or null code gives "-" rather than the empty string the other two
            // properties return.
            1 -> "定金"
            2 -> "首款"
            3 -> "补尾款"
            4 -> "全款"
            5 -> "升级"
            else -> "-"
        }

}
