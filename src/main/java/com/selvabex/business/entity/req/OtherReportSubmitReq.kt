package com.selvabex.business.entity.req

import com.selvabex.business.entity.raw.UserEmployeeRelationEntity
import com.alvotec.core.base.BaseRequest
import java.io.Serializable
import java.math.BigDecimal

/**
 * 其他报名 提交
 *    desc   : 其他报名
 */
class OtherReportSubmitReq(
    var user_phone: String? = null,                 //用户手机号
    var payment_content: Int? = null,               //支付内容  0辅导费   1诊断报告
    var pay_no: String? =null,                      //支付流水号
    var payed_price: BigDecimal? =null,             //实际支付 总 价格
    var payed_time: String? =null,                  //实际支付时间
    var pay_type: Int? = null,                      //支付方式  0支付宝  -1微信  -2 赠送  4分段支付
    var remark: String? = null,                     //备注
    var user_employee_relation: UserEmployeeRelationEntity? =null,   //访客提交信息
    var order_report_course: List<OrderReportCourseEntity>? =null,    //订单里面 课程 列表
) : BaseRequest(), Serializable
