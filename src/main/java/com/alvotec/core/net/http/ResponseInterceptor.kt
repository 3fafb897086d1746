/*
 * Application interceptor that turns a transport-level HttpException into an IOException with a
 * localized message. It also turns a 401 received while the app is in the foreground into a
 * TokenException. Other responses pass through untouched, including a 401 that arrives while the
 * app is in the background.
 */
package com.alvotec.core.net.http

import com.google.gson.Gson
import com.alvotec.core.R
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.extension.TokenException
import com.alvotec.core.extension.toResString
import com.alvotec.core.util.ProcessUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException

object ResponseInterceptor : Interceptor {
    private const val ERROR_403 = 403
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        try {
            //得到该对象之后以后访问网络
            response = chain.proceed(chain.request())
        } catch (e: HttpException) {
            // Codes of 500 and above read as a server error; every lower code reads as a network
            // error.
            if (e.code() >= 500) {
                throw IOException(R.string.server_error.toResString(), e)
            }
            throw IOException(R.string.network_error2.toResString(), e)
        }

        //应用在前台时收到401, 视为token失效
        if (response.code() == 401 && !ProcessUtil.isApplicationInBackground()) {
            var errorMessage = R.string.token_time_out.toResString()

            // Reading the body consumes it, but the response is discarded anyway because an
            // exception follows; a blank or unparsable body keeps the default timeout text.
            response.body()?.string()?.let {
                if (it.isNotBlank()) {
                    var httpBaseResponse: BaseResponse<*>? = null
                    try {
                        httpBaseResponse = Gson().fromJson(it, BaseResponse::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The server's message replaces the default only when message() is non-blank.
                    if (!httpBaseResponse?.message().isNullOrBlank()) {
                        errorMessage = httpBaseResponse?.message() ?: R.string.token_time_out.toResString()
                    }
                }
            }
            throw TokenException(errorMessage)
        }

        return response
    }
}
