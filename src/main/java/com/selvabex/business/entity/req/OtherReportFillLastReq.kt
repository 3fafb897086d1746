/*
 * Final data for another kind of enrollment, filled in while the order awaits payment: payment
 * content, transaction number, actual amount and time, payment method, remark, course updates and
 * the visitor's relation info.
 */
package com.selvabex.business.entity.req

import com.selvabex.business.entity.raw.OrderUpdateCourseEntity
import com.selvabex.business.entity.raw.UserEmployeeRelationEntity
import com.alvotec.core.base.BaseRequest
import java.io.Serializable
import java.math.BigDecimal

/**
 * 提交其他报名 填写最终数据 （在待付款中填写）
 */
class OtherReportFillLastReq(
    var order_no: String? = null,                   //订单号
    var payment_content: Int? = null,               //支付内容
    var pay_no: String? = null,                     //支付流水
    var payed_price: BigDecimal? = null,            //实际支付多少钱
    var payed_time: String? = null,                 //实际支付时间
    var pay_type: Int? = null,                      //支付方式  0支付宝  -1微信  -2 赠送  4分段支付
    var remark: String? = null,                     //备注
    var order_update_course: List<OrderUpdateCourseEntity>? = null,     //订单里面课程查询
    var user_employee_relation: UserEmployeeRelationEntity? = null     //访客提交信息

) : BaseRequest(), Serializable {

    companion object {
        /**
         * Changing this value makes previously serialized instances fail to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID: Long = -24986
    }
}
