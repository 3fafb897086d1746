/*
 * Request body carrying the ids of the robots to put on the shelf, nullable by default.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

/**
 *    desc   : 上架机器人 请求
 */
class GetOnRobotReq(

    //机器人ids
    var robot_ids: List<Int>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -76
    }
}
