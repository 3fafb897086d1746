/*
 * Holds the action codes GroupListCell puts in the tags of its add-robot, share and team-detail
 * views, so one shared listener can branch on them.
 */
package com.selvabex.jjg_crm.cell

import com.alvotec.core.ui.MultiTag

class GroupListTag(type: Int? = null, childType: Int? = null, data: Any? = null) : MultiTag(type, childType, data) {

    companion object{
        const val TAG_ADD_ROBOT = 1
        const val TAG_SHARE = 2
        const val TAG_TEAM_DETAIL = 3
    }
}
