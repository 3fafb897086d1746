/*
 * Retrofit service with two suspend calls that take the full URL for each request and return the
 * raw response body as a String.
 */
package com.alvotec.core.easy

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ICommonApi {

    @POST
    suspend fun commonListServiceByPost(
        @Url url: String,
        @Body obj: Any
    ): String?

    @GET
    suspend fun commonListService(
        @Url url: String,
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): String?
}
