/*
 * Retrofit service whose suspending POST calls fetch grades, courses, the lowest-version upgrade
 * data and subject ips; each result arrives wrapped in BaseResponse or BaseListResponse.
 */
package com.selvabex.business

import com.selvabex.business.entity.raw.AppUpgradeEntity
import com.selvabex.business.entity.raw.GetCourseEntity
import com.selvabex.business.entity.raw.GradeEntity
import com.selvabex.business.entity.raw.IpEntity
import com.selvabex.business.entity.req.CheckUpgradeReq
import com.selvabex.business.entity.req.GetCourseListReq
import com.selvabex.business.entity.req.GetGradesReq
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit.create builds the implementation as a runtime proxy.
 */
interface ConfigApi {
    /**
     * [GetGradesReq]
     */
    @POST("crm-center/v1/grades/list")
    suspend fun getGrades(@Body req: GetGradesReq): BaseListResponse<GradeEntity>

    /**
     * Paths are relative, so Retrofit resolves them against the base URL the service is built
     * with.
     */
    @POST("crm-center/v1/course/list")
    suspend fun getCourseList(@Body req: GetCourseListReq): BaseListResponse<GetCourseEntity>

    /**
     * [CheckUpgradeReq]
     */
    @POST("crm-center/v1/version/getLowestVersionList")
    suspend fun checkUpgrade(@Body req: CheckUpgradeReq): BaseResponse<AppUpgradeEntity>

    /**
     * 获取关联主体
     */
    @POST("crm-center/v1/subject/ips")
    suspend fun getIps(): BaseListResponse<IpEntity>


}
