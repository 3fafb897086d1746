/*
 * Builds the shared OkHttp client builder with timeouts chosen by debug mode, retry on connection
 * failure, a connection pool limit and then application interceptors. When Config.DEBUG_API is on,
 * a mock interceptor is added first and answers requests from bundled asset JSON files. It returns
 * without calling proceed, so ResponseInterceptor, added after it, never sees mocked responses.
 * RetrofitServiceManager calls this function and adds more interceptors to the builder it returns.
 */
package com.alvotec.core.net.http

import com.alvotec.core.Foundation
import com.alvotec.core.config.Config
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

fun createOkBuilder(): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()

    //设定超时时间
    builder.connectTimeout(if (Foundation.appContext.isDebug) RetrofitServiceManager.DEBUG_TIMEOUT_LENGTH else RetrofitServiceManager.TIMEOUT_LENGTH, TimeUnit.SECONDS)
        .readTimeout(if (Foundation.appContext.isDebug) RetrofitServiceManager.DEBUG_TIMEOUT_LENGTH else RetrofitServiceManager.TIMEOUT_LENGTH, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .connectionPool(ConnectionPool(RetrofitServiceManager.MAX_IDLE_CONNECTIONS, RetrofitServiceManager.KEEP_ALIVE_DURATION, TimeUnit.SECONDS))

    //Mock接口
    if (Config.DEBUG_API) {
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val url: String = chain.request().url().encodedPath() //拿到即将跳转的Url
                // For the path /api/user/info the file looked up is info.json; a path that ends in
                // a slash gives just .json.
                val index: String = url.split("/").last() + ".json" //"获取最后一段字符串加上json后缀,对应assets下初始化设置的文件"
                val list: Array<String>? = Foundation.appContext.assets?.list("")

                // Only files at the assets root are listed and matched; with no match the request
                // goes to the network unchanged.
                return if (list != null && list.contains(index)) {
                    val type: MediaType? = MediaType.parse("application/json")
                    val inputReader = InputStreamReader(Foundation.appContext.assets.open(index), Charsets.UTF_8)
                    val text = inputReader.readText()
                    val body: ResponseBody = ResponseBody.create(type, text)
                    // The fake response always has status 200 and carries the original request.
                    Response.Builder() //自定义返回服务器数据
                        .body(body)
                        .code(200) //status
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .message("ok")
                        .build()
                } else {
                    chain.proceed(chain.request())
                }
            }
        })
    }

    //添加统一的Response拦截器
    builder.addInterceptor(ResponseInterceptor)

    return builder

}
