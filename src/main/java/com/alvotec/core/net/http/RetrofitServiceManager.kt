/*
 * Holds one lazily built Retrofit instance and hands out service proxies from it through create.
 * The first create call builds the client under double-checked locking, so initIfNeed must run
 * before it for custom interceptors to be included. Swapping the customer hook rebuilds an
 * instance that already exists, under the same lock. Each build starts from createOkBuilder and
 * layers the customer hook, logging and custom interceptors on top.
 */
package com.alvotec.core.net.http

import com.alvotec.core.Foundation
import com.alvotec.core.config.AppConfig
import com.alvotec.core.log.L
import com.alvotec.core.util.ProcessUtil
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServiceManager {
    // 设置超时时间
    const val TIMEOUT_LENGTH: Long = 20
    const val DEBUG_TIMEOUT_LENGTH: Long = 20
    // 最大空闲链接数
    const val MAX_IDLE_CONNECTIONS = 5
    /**
     * In seconds, paired with MAX_IDLE_CONNECTIONS in the pool that createOkBuilder creates.
     */
    const val KEEP_ALIVE_DURATION: Long = 60

    private var retrofitCustomer: IRetrofitCustomer? = null
        set(value) {
            field = value
            synchronized(this) {
                if (retrofit != null) {
                    retrofit = createRetrofit()
                }
            }
        }

    private var customInterceptors: List<Interceptor>? = null

    /**
     * Volatile so that the unsynchronized first check in mRetrofit sees a fully published
     * instance.
     */
    @Volatile
    private var retrofit: Retrofit? = null

    private val mRetrofit: Retrofit
        get() {
            if (retrofit == null) {
                synchronized(this) {
                    if (retrofit == null) {
                        retrofit = createRetrofit()
                    }
                }
            }
            return retrofit!!
        }

    fun initIfNeed(interceptors: List<Interceptor>? = null) {
        // The list is only stored; a Retrofit that is already built keeps its old interceptors.
        this.customInterceptors = interceptors
    }

    private fun createRetrofit(): Retrofit {
        //定义client
        val okhttpBuilder = createOkBuilder()
        L.d("retrofitCustomer:$retrofitCustomer,isMainProcess:${ProcessUtil.isMainProcess(Foundation.appContext)}")
        retrofitCustomer?.customOkhttpClient(okhttpBuilder)
        //添加日志拦截器
        if (Foundation.appContext.isDebug) {
            val loggingInterceptor = HttpLoggingInterceptor()

            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
            okhttpBuilder.addInterceptor(loggingInterceptor)

        }

        customInterceptors?.forEach {
            okhttpBuilder.addInterceptor(it)
        }

        if (Foundation.appContext.isDebug) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            okhttpBuilder.addInterceptor(loggingInterceptor)
        }

        var retrofitBuilder = Retrofit.Builder()
            .client(okhttpBuilder.build())
            .addConverterFactory(StringConvertFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(AppConfig.BASE_URL)
        retrofitCustomer?.customRetrofit(retrofitBuilder)
        var retrofit = retrofitBuilder.build()
        return retrofit
    }

    fun <T> create(service: Class<T>): T {
        return mRetrofit.create(service)
    }
}
