/*
 * Answers OkHttp requests with canned JSON when a registered mock model matches the URL. Models
 * added through addFilter are grouped by their filterValue. intercept picks the group whose key is
 * the longest substring of the request URL, then takes the first model in that group whose
 * type-specific check passes. A FORCE model skips the network entirely. Other strategies call the
 * network first and substitute the mock only when the real status code reaches their threshold.
 */
package com.alvotec.core.net.mock

import com.google.gson.Gson
import com.alvotec.core.log.L
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 管理Mock数据
 */
internal object OkHttpMocker : IMocker, Interceptor {

    /**
     * Groups keep insertion order, and the models within a group are tried in the order they were
     * added.
     */
    private val MAP = LinkedHashMap<String, MutableList<Model>>()

    private val GSON = Gson()

    fun Any.toJson(): String = GSON.toJson(this)

    /**
     * 构造Mock数据
     * @param request request
     * @return Response
     */
    private fun handleModel(request: Request, model: Model): Response {
        // The status is 200 no matter what the real server answered. The body is jsonResponse if
        // set, otherwise the generator's result serialized with Gson.
        val response = Response.Builder()
                .request(request)
                .code(200)
                .message("OkHttpMocker success")
                .protocol(Protocol.HTTP_2)
                .body(ResponseBody.create(
                        MediaType.get("application/json"),
                        if (model.jsonResponse == null) model.responseGenerator!!.generateResponse(request).toJson() else model.jsonResponse!!)
                )
                .build()
        return response
    }

    /**
     * 添加过滤器
     * @param [model] 过滤器
     */
    override fun addFilter(model: Model) {
        // A duplicate filterValue appends to the existing group rather than replacing it, so
        // earlier models win ties in intercept.
        if (MAP.containsKey(model.filterValue)) {
            MAP[model.filterValue]!!.add(model)
        } else {
            MAP[model.filterValue] = arrayListOf(model)
        }
    }

    /**
     * 删除过滤器
     * @param [filterValue] 过滤器的名称
     */
    override fun removeFilter(filterValue: String) {
        // Drops every model sharing this value at once.
        MAP.remove(filterValue)
    }

    /**
     * 拦截器
     * @param [chain] 链
     * @return 包装后的响应数据
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url()
        val urlStr = url.toString()
        // Sorting by negative key length puts the longest match first. For example, keys "/api"
        // and "/api/user" both match ".../api/user?id=1", and "/api/user" wins. The sort is
        // stable, so keys of equal length keep their map order.
        val list = MAP.filter { urlStr.contains(it.key) }.toList().sortedBy { -it.first.length }
        var model: Model? = null
        if (list.isNotEmpty()) {
            for (filter in list[0].second) {
                val flag = when (filter.filterType) {
                    FilterType.URL -> urlStr.contains(filter.filterValue)
                    // A null header or query name is looked up as "".
                    FilterType.HEADER -> urlStr.contains(filter.filterValue) && request.headers()[filter.filterHeader
                            ?: ""] == filter.headerValue
                    FilterType.PARAMETER -> urlStr.contains(filter.filterValue) && url.queryParameter(filter.filterQuery
                            ?: "") == filter.queryValue
                }
                if (flag) {
                    model = filter
                    break
                }
            }
        }
        if (model != null && model.strategy == MockStrategy.FORCE) {
            L.d("Mock by force url=$url")
            return handleModel(request, model)
        }
        // 请求有返回
        val response = chain.proceed(request)
        if (model != null) {
            // 命中mock
            val code = response.code()
            if (model.strategy == MockStrategy.FORCE
                    || (model.strategy == MockStrategy.API_400 && code >= 400)
                    || (model.strategy == MockStrategy.SERVER_500 && code >= 500)) {
                // The log text follows the code, not the strategy, so API_400 with a 503 logs as
                // server 500.
                if (code >= 500) {
                    L.d("Mock by server 500! url=$url \nmessage=" + response.message())
                } else if (code >= 400) {
                    L.d("Mock by api 400! url=$url \nmessage=" + response.message())
                } else {
                    L.d("Mock by force url=$url")
                }
                // 丢弃真实响应前释放其连接
                response.body()?.close()
                return handleModel(request, model)
            } else {
                return response
            }
        } else {
            // 没有mock
            return response
        }
    }
}
