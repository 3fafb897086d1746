/*
 * Adds one key=value pair to a URL's query, joined with & when a query already exists. Returns
 * null if the URL cannot be parsed or rebuilt.
 */
package com.alvotec.core.util

import java.net.URI

object UriUtil {
    fun addQuery(url: String, key: String, value: String): String? {
        // 创建URI对象
        return try {
            val uri = URI(url)
            val query = "$key=$value"
            var mQuery: String

            // 检查查询参数是否存在
            if (uri.query == null || uri.query.isBlank()) {
                mQuery = query
            } else {
                mQuery = "${uri.query}&$query"
            }

            // 重新构建 URI 对象
            val newUri = URI(uri.scheme, uri.authority, uri.path, mQuery, uri.fragment)
            newUri.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
