/*
 * Retrofit converter factory that passes String request and response bodies through as raw text.
 * It declines every other type, so later factories such as Gson handle those.
 */
package com.alvotec.core.net.http

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class StringConvertFactory private constructor() : Converter.Factory() {

    class StringResponseConverter : Converter<ResponseBody, String> {

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): String {
            return value.string()
        }
    }

    class StringRequestConverter : Converter<String?, RequestBody> {

        @Throws(IOException::class)
        override fun convert(value: String?): RequestBody {
            // A null value becomes an empty octet-stream body instead of failing.
            return RequestBody.create(MediaType.parse("application/octet-stream"), value ?: "")
        }
    }

    companion object {
        /**
         * The constructor is private, so instances come only from here.
         */
        fun create() = StringConvertFactory()
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, String>? {
        // Matches only the exact String type; returning null lets Retrofit try the next registered
        // factory.
        return if (type == String::class.java) {
            StringResponseConverter()
        } else {
            null
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return if (type == String::class.java) {
            StringRequestConverter()
        } else {
            null
        }
    }
}
