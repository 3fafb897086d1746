/*
 * Paged request base that adds an optional page number and page size to BaseRequest; both default
 * to null.
 */
package com.alvotec.core.base

import java.io.Serializable

/**
 * ------------------------------------------------
 * Http 请求的基类(含分页)
 * ------------------------------------------------
 */
open class BaseListRequest(
    var page: Int? = null,
    var page_size: Int? = null
) : BaseRequest(), Serializable{

    companion object {
        private const val serialVersionUID = -33L
    }
}
