/*
 * Hooks that let a caller adjust the OkHttp and Retrofit builders before they are built.
 */
package com.alvotec.core.net.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 自定义Retrofit
 */
interface IRetrofitCustomer {


    fun customOkhttpClient(okhttpBuilder: OkHttpClient.Builder)

    fun customRetrofit(retrofitBuilder: Retrofit.Builder)

}
