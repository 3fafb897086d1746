/*
 * Serializable paged response holding optional pagination details and an item list; both default
 * to null.
 */
package com.alvotec.core.base

import java.io.Serializable

/**
 * ------------------------------------------------
 * Http 响应的基类(含分页)
 * ------------------------------------------------
 */
open class BaseListData<T>(
        var pagination: Pagination? = null,
        var list: MutableList<out T>? = null) : Serializable{
    companion object {
        private const val serialVersionUID = -19L
    }
}
