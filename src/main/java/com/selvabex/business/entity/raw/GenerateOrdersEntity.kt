/*
 * Holds an order as a mutable data class in which every field defaults to null, so a partly filled
 * instance is valid. It nests lists of course, stage and payment-type entities, keeps the price as
 * BigDecimal to avoid floating-point rounding, and implements Serializable.
 */
package com.selvabex.business.entity.raw

import java.io.Serializable
import java.math.BigDecimal

/*
 * Title:GenerateOrdersEntity
 * Description:生成订单（点击立即上课）
 */
data class GenerateOrdersEntity(
    var order_no:String?=null,
    var phone :String?=null,//手机号
    var wechat :String?=null,//微信号
    var course:MutableList<OrderCourseEntity>?=null,//试听课或课包列表
    var select_course_type :Int?=null,//当前选择的课包类型
    var price:BigDecimal?=null,//课程费用
    var created_at :String?=null,//创建时间
    var current_time :String?=null,//当前时间
    var need_pay_phase :String?=null,//需要支付的阶段
    var stages:MutableList<StageOrderEntity>?=null,//当前课程的阶段
    var display_payment_type:List<DisplayPaymentTypeEntity>?=null,//支持支付方式
    var is_pay :Int?=null//是否弹窗
    ):Serializable{
    companion object {
        /**
         * Java serialization compares this fixed version number, so changing it makes instances
         * serialized earlier fail to deserialize.
         */
        private const val serialVersionUID = -38L
    }
}
