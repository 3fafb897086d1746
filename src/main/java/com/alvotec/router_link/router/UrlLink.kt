package com.alvotec.router_link.router

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class UrlLink {

    companion object {
        private const val TEST = true
        private fun print(str: String) {
            if (TEST) System.out.print(str)
        }
    }

    private var mScheme = ""
    private var mHost = ""
    private var mBaseLik = ""
    private var mBaseScheme = ""

    /**
     * Maps a router name to its parameter names and the Type each value is converted to, in
     * insertion order.
     */
    private val mMap: MutableMap<String, MutableMap<String, Type>> = LinkedHashMap()

    protected fun getMMap() = mMap

    /**
     * Keys with no registered type, or with a null value, are skipped. An unknown routerName skips
     * every key.
     */
    fun attachExtras(routerName: String, map: Map<String, String?>, card: RouterCard) {
        for (key in map.keys) {
            val cn = mMap[routerName]?.get(key) ?: continue
            attachSingle(key, map[key] ?: continue, cn, card)
        }
    }

    fun setUrl(scheme: String, host: String) {
        mScheme = scheme
        mHost = host
        mBaseLik = "$scheme://$host"
        mBaseScheme = "$scheme://"
    }

    fun link(url: String): LinkResult? {
        val uri = getDeepUriByUrl(url) ?: return null
        val routerName = uri.lastPathSegment ?: return null
        val queryParamsMap = mergeQueryParams(uri, mutableMapOf())
        return LinkResult(
            routerName = routerName,
            requestCode = getRequestCode(queryParamsMap),
            intentFlag = getIntentFlag(queryParamsMap),
            params = queryParamsMap
        )
    }

    abstract fun load(map: MutableMap<String, UrlLink>)

    private fun getRequestCode(resultMap: MutableMap<String, String>?): Int? {
        // is_for_result is always removed from the map. request_code is removed only when
        // is_for_result parses as true, ignoring case; otherwise it stays in params. A non-numeric
        // request_code gives null.
        val isForResult = resultMap?.remove("is_for_result")?.toBoolean() ?: false
        if (!isForResult) {
            return null
        }
        return resultMap?.remove("request_code")?.toIntOrNull()
    }

    @Suppress("NullableBooleanElvis")
    private fun getIntentFlag(resultMap: MutableMap<String, String>?): Int? {
        return resultMap?.remove("intent_flag")?.toIntOrNull()
    }

    private fun mergeQueryParams(uri: Uri, body: Map<String, String>?): MutableMap<String, String> {
        val queryParamsMap = mutableMapOf<String, String>()
        // For a repeated name, getQueryParameter returns the first value. Entries from body then
        // override query values that have the same key.
        uri.queryParameterNames.forEach {
            queryParamsMap[it] = uri.getQueryParameter(it) ?: return@forEach
        }
        body?.let {
            queryParamsMap.putAll(it)
        }
        return queryParamsMap
    }

    private fun getDeepUriByUrl(url: String): Uri? {
        return if (isDeepLink(url)) {
            Uri.parse(url)
        } else null
    }

    private fun isDeepLink(url: String?): Boolean {
        return url?.startsWith(mBaseLik) ?: false
    }

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    private fun attachSingle(
        key: String,
        extra: String,
        type: Type,
        card: RouterCard
    ) {
        try {
            // Types are matched against boxed classes such as java.lang.Integer, so a registered
            // primitive class like Integer.TYPE reaches the else branch and is not attached.
            // Unparseable numbers become null, which the put call skips, and a Boolean is true
            // only for "true" in any case.
            when (type) {
                String::class.java -> card.putString(key, extra)
                java.lang.Boolean::class.java -> card.putBoolean(key, extra.toBoolean())
                java.lang.Integer::class.java -> card.putInt(key, extra.toIntOrNull())
                java.lang.Long::class.java -> card.putLong(key, extra.toLongOrNull())
                java.lang.Float::class.java -> card.putFloat(key, extra.toFloatOrNull())
                java.lang.Double::class.java -> card.putDouble(key, extra.toDoubleOrNull())
                CharSequence::class.java -> card.putCharSequence(key, extra)
                java.lang.Byte::class.java -> card.putByte(key, extra.toByteOrNull())
                java.lang.Short::class.java -> card.putShort(key, extra.toShortOrNull())
                // An empty extra throws an index exception here, which the catch below logs.
                java.lang.Character::class.java -> card.putChar(key, extra.toCharArray()[0])
                android.os.Bundle::class.java -> card.putBundle(key, Router.mGson.fromJson(extra, Bundle::class.java))
                else -> {
                    // The raw class decides between Serializable and Parcelable, but the full type
                    // goes to fromJson so generic arguments survive the parse. A class that is
                    // neither gets no extra.
                    val clazz = if (type is ParameterizedType) {
                        type.rawType as Class<*>
                    } else type as Class<*>

                    when {
                        (Serializable::class.java.isAssignableFrom(clazz)) -> {
                            val serializable =
                                Router.mGson.fromJson<Any>(extra, type) as Serializable
                            card.putSerializable(key, serializable)
                        }
                        (Parcelable::class.java.isAssignableFrom(clazz)) -> {
                            val parcelable =
                                Router.mGson.fromJson<Any>(extra, type) as Parcelable
                            card.putParcelable(key, parcelable)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Parse and cast failures are logged and leave the card without this one extra.
            // attachExtras still goes on with the remaining keys.
            Constants.log(e.message)
        }
    }
}
