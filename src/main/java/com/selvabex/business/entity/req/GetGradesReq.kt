/*
 * BaseRequest subclass asking for grades under one subject id, which defaults to null.
 */
package com.selvabex.business.entity.req

import com.alvotec.core.base.BaseRequest
import java.io.Serializable

/**
 * 科目分类
 */
class GetGradesReq (
    var subject_ip_id: Int? = null,
) : BaseRequest(),Serializable{

    companion object {
        private const val serialVersionUID = -108L
    }
}
