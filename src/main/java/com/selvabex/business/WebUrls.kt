/*
 * Builds H5 share page addresses by appending page file names to a base chosen once, when the
 * object first loads: the test host in debug builds unless DevPolicy.DEBUG_RELEASE is set,
 * otherwise production. GROUP_BASE_URL makes the same choice without the share path.
 */
package com.selvabex.business

import com.alvotec.core.Foundation
import com.alvotec.core.net.policy.DevPolicy

object WebUrls {

    /**
     * Declared above the page values, which read it while the object initializes.
     */
    private val BEGIN =
            if (Foundation.appContext.isDebug && !DevPolicy.DEBUG_RELEASE) "https://test-api.school.example/h5share/"
            else "https://api.school.example/h5share/"

    val DELICATE_COURSE = "$BEGIN" + "bh.html"

    /**
     * Holds the same value as DELICATE_COURSE.
     */
    val GIFT_COURSE = "$BEGIN" + "bh.html"

    //课程市场
    val COURSE_CACHE = "$BEGIN" + "cd07.html"
    val COURSE_CACHE_DETAIL = "$BEGIN" + "da07.html"
    //我的笔记
    val MINE_NOTE = "$BEGIN" + "note.html"
    //笔记课程列表
    val NOTE_LIST = "$BEGIN" + "note_list.html"
    //笔记课节列表、详情
    val NOTE_DETAIL = "$BEGIN" + "note_detail.html"
    //聚课下课节列表
    val NOTE_SUB_LIST = "$BEGIN" + "note_sub_list.html"
    //选课
    val SELECT_COURSE = "$BEGIN" + "select_course.html"
    //生成团队拼团链接域名
    val GROUP_BASE_URL =
            if (Foundation.appContext.isDebug && !DevPolicy.DEBUG_RELEASE) "https://test-api.school.example/"
            else "https://api.school.example/"
}
