package com.selvabex.business

import com.selvabex.business.entity.raw.AdminEmployeeMyEntity
import com.selvabex.business.entity.raw.CourseLowestPriceEntity
import com.selvabex.business.entity.raw.EmployeeUserSubjectRelationListEntity
import com.selvabex.business.entity.raw.GenerateOrdersEntity
import com.selvabex.business.entity.raw.OrderUserInfoEntity
import com.selvabex.business.entity.raw.StudentInformationEntity
import com.selvabex.business.entity.req.AdminEmployeeMyReq
import com.selvabex.business.entity.req.BatchBindReq
import com.selvabex.business.entity.req.BindReq
import com.selvabex.business.entity.req.CourseLowestPriceReq
import com.selvabex.business.entity.req.ModifyOrderPriceReq
import com.selvabex.business.entity.req.ModifyPayTimeReq
import com.selvabex.business.entity.req.OrderAddNewReq
import com.selvabex.business.entity.req.OrderUserInfoReq
import com.selvabex.business.entity.req.UserInfoReq
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 订单相关的接口，放在这里方便统一管理
 */
interface OrderManagerApi {

    /**
     * 课程最低价
     */
    @POST(COURSE_LOWEST_PRICE)
    suspend fun courseLowestPrice(@Body rep: CourseLowestPriceReq): BaseResponse<CourseLowestPriceEntity>

    /**
     * 管理员的员工数据
     */
    @POST(ADMIN_EMPLOYEE_MY)
    suspend fun adminEmployee(@Body rep: AdminEmployeeMyReq): BaseResponse<AdminEmployeeMyEntity>

    /**
     * 生成订单
     */
    @POST(SUBMIT_ORDER)
    suspend fun addNewOrder(@Body rep: OrderAddNewReq): BaseResponse<GenerateOrdersEntity>

    /**
     * 修改支付时间
     */
    @POST(MODIFY_ORDER_PAY_TIME)
    suspend fun modifyPayTime(@Body rep: ModifyPayTimeReq): BaseResponse<GenerateOrdersEntity>

    /**
     * 根据会员ID查询会员数据
     */
    @POST(USER_INFO_ORDER)
    suspend fun userInfoOrder(@Body rep: OrderUserInfoReq): BaseResponse<OrderUserInfoEntity>

    /**
     * 查询会员数据
     */
    @POST(USER_INFO)
    suspend fun userInfo(@Body rep: UserInfoReq): BaseResponse<StudentInformationEntity>

    /**
     * 修改订单金额
     */
    @POST(MODIFY_ORDER_PRICE)
    suspend fun modifyOrderPrice(@Body rep: ModifyOrderPriceReq): BaseResponse<Any>

    /**
     * 添加数据负责人关系
     */
    @POST(EMPLOYEE_USER_SUBJECT_RELATION_ADD)
    suspend fun subjectRelationAdd(@Body rep: BindReq): BaseResponse<EmployeeUserSubjectRelationListEntity>

    /**
     * 批量绑定数据负责人关系
     */
    @POST(EMPLOYEE_USER_SUBJECT_RELATION_BATCHBIND)
    suspend fun subjectRelationBatchAdd(@Body rep: BatchBindReq): BaseResponse<EmployeeUserSubjectRelationListEntity>

}
