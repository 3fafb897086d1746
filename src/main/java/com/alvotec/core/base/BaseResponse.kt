/*
 * Holds a response's status code, message texts and typed payload; a response counts as successful
 * only when its code string equals "200".
 */
package com.alvotec.core.base

import java.io.Serializable

open class BaseResponse<T>(
    var code: String? = null,
    var trace_id: String? = null,
    var message: String? = null,
    var tipmsg: String? = null,
    var data: T? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -1322299293L
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun isSuccess(): Boolean {
        return code == "200"
    }

    @Suppress("unused")
    fun makeSuccess(data: T? = null): BaseResponse<T> {
        // A null argument keeps any existing data rather than clearing it.
        if (data != null) {
            this.data = data
        }
        code = "200"
        message = "success"
        return this
    }

    /**
     * Prefers tipmsg, then message, and falls back to a fixed text when both are null or empty.
     */
    fun message(): String {
        if (!tipmsg.isNullOrEmpty()) {
            return tipmsg!!
        }
        if (!message.isNullOrEmpty()) {
            return message!!
        }
        return "empty message"
    }
}
