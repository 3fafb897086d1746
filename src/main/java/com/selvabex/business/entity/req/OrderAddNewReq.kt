/*
 * Order placement request that collects the buyer's contacts, the employee or agent who added the
 * buyer, the split payment settings and the ordered courses. Every field is nullable and all but
 * pay_type start as null, so a bare instance already selects segmented payment (4).
 */
package com.selvabex.business.entity.req

import com.selvabex.business.entity.raw.UserEmployeeRelationEntity
import java.io.Serializable

/**
 * 下单
 */
class OrderAddNewReq(
    var pay_type: Int? = 4,                                 //支付方式  0支付宝  -1微信  -2 赠送  4分段支付
    var phone: String? = null,                              //手机号
    var wechat: String? = null,                             //微信号
    var wechat_remark: String? = null,                      //微信备注
    var employee_wechat: String? = null,                    //员工微信号
    var employee_wechat_ip: String? = null,                 //代理商ip
    var employee_add_user_time: String? = null,             //员工添加用户的时间 yyyy-MM-dd  HH:mm:ss
    var first_stage_radio: Float? = null,                   //分段一比例
    var second_stage_radio: Float? = null,                  //分段二比例
    var second_pay_time: String? = null,                    //分段二的支付时间
    var user_employee_relation: UserEmployeeRelationEntity? = null, //代理商//员工
    var courses: MutableList<CoursesEntity>? = null                //课程信息
) : Serializable {

    companion object {
        /**
         * Pinning this value keeps serialized forms readable after the class changes.
         */
        private const val serialVersionUID: Long = -24032
    }
}
