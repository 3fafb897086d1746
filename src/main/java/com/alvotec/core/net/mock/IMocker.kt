/*
 * Contract for adding and removing mock filters, plus an unbounded-list constant.
 */
package com.alvotec.core.net.mock

/**
 * des 用于统一接口
 */
interface IMocker {

    companion object {
        const val INFINITY_LIST = -1
    }

    fun addFilter(model: Model)

    fun removeFilter(filterValue: String)

}
