/*
 * Minimal envelope for reading only the status code from a JSON reply.
 */
package com.selvabex.business.net

import java.io.Serializable

/**
 * 简单的网络请求返回
 *
 * @param code 状态码
 */
internal class SimpleResponse(var code: String? = null) : Serializable {

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val serialVersionUID = -15826L
    }

    /**
     * A null code, or any code other than "200", counts as failure.
     */
    val isSuccess: Boolean get() = code == "200"
}
