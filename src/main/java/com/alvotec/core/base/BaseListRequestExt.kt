/*
 * Sets the paging fields on a list request and returns the same request with its own type, so
 * calls can be chained.
 */
package com.alvotec.core.base

const val DEFAULT_PAGE_SIZE: Int = 20
/**
 * With no arguments, this sets page to 1 and page_size to 20.
 */
fun <T: BaseListRequest> T.setPage(page: Int = 1, pageSize: Int = DEFAULT_PAGE_SIZE) = apply {
    this.page = page
    this.page_size  = pageSize
}
