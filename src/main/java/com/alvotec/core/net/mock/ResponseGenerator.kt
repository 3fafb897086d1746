/*
 * Produces a dynamic mock response object from the intercepted OkHttp request.
 */
package com.alvotec.core.net.mock

import okhttp3.Request

/**
 * des 用于生成动态响应json
 */
interface ResponseGenerator {
    fun generateResponse(request: Request): Any
}
