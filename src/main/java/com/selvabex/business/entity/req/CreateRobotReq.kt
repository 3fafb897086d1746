/*
 * Serializable request carrying only a nullable team id.
 */
package com.selvabex.business.entity.req

import java.io.Serializable

class CreateRobotReq (
    var team_id:Int?=null
) : Serializable {
    companion object {
        private const val serialVersionUID = -13511L
    }
}
