/*
 * Retrofit service for seller team-buying calls: listing seller teams, two robot-creation calls,
 * and creating a seller team, which returns GenerateOrdersEntity.
 */
package com.selvabex.business

import com.selvabex.business.entity.raw.GenerateOrdersEntity
import com.selvabex.business.entity.raw.SellerTeamListEntity
import com.selvabex.business.entity.req.CreateRobotReq
import com.selvabex.business.entity.req.OrderAddNewReq
import com.selvabex.business.entity.req.SellerCreateOneRobotReq
import com.selvabex.business.entity.req.SellerTeamListReq
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All paths sit under team-buying/seller/team and are resolved against the service's base URL.
 */
interface GroupApi {
    /**
     * [SellerTeamListReq]
     */
    @POST("team-buying/seller/team/list")
    suspend fun sellerTeamList(@Body req: SellerTeamListReq): BaseListResponse<SellerTeamListEntity>

    /**
     * [SellerCreateOneRobotReq]
     */
    @POST("team-buying/seller/team/createOneRobot")
    suspend fun sellerCreateONETeam(@Body req: SellerCreateOneRobotReq): BaseResponse<Any>

    /**
     * Like sellerCreateONETeam, typed BaseResponse<Any>, so no specific payload type is mapped.
     */
    @POST("team-buying/seller/team/createTeamRobot")
    suspend fun sellerTeamCreateRobot(@Body req: CreateRobotReq): BaseResponse<Any>

    /**
     * 开团 [OrderAddNewReq]
     */
    @POST("team-buying/seller/team/createSellerTeam")
    suspend fun sellerCreateTeam(@Body req: OrderAddNewReq): BaseResponse<GenerateOrdersEntity>

}
