/*
 * Retrofit service for employee login, logout and profile lookup.
 */
package com.selvabex.business

import com.selvabex.business.entity.raw.LoginEntity
import com.selvabex.business.entity.req.LoginReq
import com.selvabex.business.entity.resp.EmployeeInfoResp
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EmployeeApi {
    /**
     * [LoginReq]
     */
    @POST("crm-center/v1/employee/login")
    suspend fun login(@Body req: LoginReq): BaseResponse<LoginEntity>

    /**
     * logout and employeeInfo send the token as a "token" request header rather than in a body.
     */
    @POST("crm-center/v1/employee/logout")
    suspend fun logout(@Header("token") token: String): BaseResponse<Any>

    /**
     * Returns EmployeeInfoResp directly, not wrapped in BaseResponse.
     */
    @POST("crm-center/v1/employee/my")
    suspend fun employeeInfo(@Header("token") token: String): EmployeeInfoResp

}
