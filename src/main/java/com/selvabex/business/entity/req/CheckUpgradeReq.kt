/*
 * BaseRequest subclass carrying an app id, a base id and a version string, all nullable.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseRequest

class CheckUpgradeReq (
    /**
     * app_id
     */
    var app_id: String? = null,
    var base_id: Int? = null,
    /**
     * 版本号
     */
    var version: String? = null
) : BaseRequest()
