/*
 * CrmServer: a stand-in for the CRM backend of the app, which can't be had, for tests and local runs.
 * It is an HTTP server (okhttp3 MockWebServer with a Dispatcher) on 127.0.0.1 that does the backend's work
 * on an in-memory store (Store.kt): every answer is computed from the request and the store.
 *
 * Envelope: HTTP 200 with {"code":"200","message":"success","tipmsg","trace_id","data"}; errors are HTTP 200
 * with another code and a message. Lists: data = {list, pagination}. Requests carry JSON bodies (or query
 * parameters). Every path but login, version check and /download/ needs a valid token, sent as
 * "Authorization: Bearer <token>" or "token: <token>"; otherwise code 00600014001 (token expired).
 *
 * Run: main(args) starts it on the port given as the first argument (default 8080) and keeps running.
 */
package com.selvabex.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.math.BigDecimal
import java.net.InetAddress
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/** Body codes. */
object Codes {
    const val OK = "200"
    const val LOGIN_FAILED = "00600010001"
    const val TOKEN_EXPIRED = "00600014001"
    const val USER_EXISTS = "00600030005"
    const val BAD_REQUEST = "00600040001"
    const val NOT_FOUND = "00600040004"
    const val PAST_TIME = "00600040006"
    const val WRONG_STATE = "00600040009"
    const val NO_SUCH_PATH = "404"
}

class Fail(val code: String, message: String) : RuntimeException(message)
fun fail(code: String, msg: String): Nothing = throw Fail(code, msg)
fun bad(msg: String): Nothing = fail(Codes.BAD_REQUEST, msg)
fun missing(msg: String): Nothing = fail(Codes.NOT_FOUND, msg)
fun conflict(msg: String): Nothing = fail(Codes.WRONG_STATE, msg)

/** One request: its parameters (query and JSON body merged), the caller (null on open paths), the token. */
class Call(val store: Store, val p: JsonObject, val caller: Employee?, val token: String?, val baseUrl: String) {
    val me: Employee get() = caller ?: fail(Codes.TOKEN_EXPIRED, "登录已过期，请重新登录")
    fun page(all: List<Any?>) = paged(int("page"), int("page_size"), all)
    fun str(k: String, o: JsonObject = p): String? = o.get(k)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.takeIf { it.isNotEmpty() }
    fun int(k: String, o: JsonObject = p): Int? = dec(k, o)?.toInt()
    fun dec(k: String, o: JsonObject = p): BigDecimal? = str(k, o)?.let { it.toBigDecimalOrNull() ?: bad("参数 $k 不是数字") }
    fun need(k: String, o: JsonObject = p) = str(k, o) ?: bad("缺少参数 $k")
    fun list(k: String, o: JsonObject = p): List<JsonElement> = o.get(k)?.let {
        when {
            it.isJsonArray -> it.asJsonArray.toList()
            it.isJsonPrimitive -> it.asString.split(",").filter { s -> s.isNotBlank() }.map { s -> JsonPrimitive(s.trim()) }
            else -> null
        }
    } ?: emptyList()
    fun objs(k: String, o: JsonObject = p) = list(k, o).filter { it.isJsonObject }.map { it.asJsonObject }
    fun ints(k: String, o: JsonObject = p) = list(k, o).mapNotNull { it.asString.toBigDecimalOrNull()?.toInt() }
    fun obj(k: String, o: JsonObject = p): JsonObject? = o.get(k)?.takeIf { it.isJsonObject }?.asJsonObject
}

class CrmServer(var store: Store = Store()) {
    /** The underlying MockWebServer (tests may use takeRequest() to see what the app sent). */
    val web = MockWebServer()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val open = setOf("crm-center/v1/employee/login", "crm-center/v1/version/getLowestVersionList")
    private val quiet = Logger.getLogger(MockWebServer::class.java.name)
    var baseUrl: String = ""
        private set

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the base URL, ending with "/". */
    @JvmOverloads
    fun start(port: Int = 0): String {
        quiet.level = Level.WARNING
        web.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        })
        web.start(InetAddress.getByName("127.0.0.1"), port)
        baseUrl = "http://127.0.0.1:${web.port}/"
        return baseUrl
    }

    fun shutdown() = web.shutdown()

    private fun handle(r: RecordedRequest): MockResponse = synchronized(store) {
        val url = r.requestUrl
        val path = url.encodedPath().trimStart('/')
        if (path.startsWith("download/")) return download(path.removePrefix("download/"))
        val route = ROUTES[path] ?: return reply(Codes.NO_SUCH_PATH, "接口不存在: $path", null).setResponseCode(404)
        try {
            val tokens = listOfNotNull(r.getHeader("token"), r.getHeader("Authorization")?.removePrefix("Bearer")?.trim())
            val token = tokens.firstOrNull { store.employeeByToken(it) != null }
            val caller = store.employeeByToken(token)
            if (caller == null && path !in open) fail(Codes.TOKEN_EXPIRED, "登录已过期，请重新登录")
            reply(Codes.OK, "success", route(Call(store, params(r), caller, token, baseUrl)))
        } catch (f: Fail) {
            reply(f.code, f.message ?: "error", null)
        }
    }

    private fun params(r: RecordedRequest): JsonObject {
        val p = JsonObject()
        val url = r.requestUrl
        url.queryParameterNames().forEach { n -> p.addProperty(n.removeSuffix("[]"), url.queryParameterValues(n).joinToString(",")) }
        val body = r.body.readUtf8().trim()
        if (body.isNotEmpty()) try {
            JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) -> p.add(k, v) }
        } catch (e: Exception) {
            bad("请求体不是合法的JSON")
        }
        return p
    }

    private fun reply(code: String, message: String, data: Any?): MockResponse {
        val env = obj("code" to code, "message" to message, "tipmsg" to (if (code == Codes.OK) null else message),
            "trace_id" to UUID.randomUUID().toString(), "data" to data)
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(env))
    }

    private fun download(name: String): MockResponse {
        val v = store.version
        if (name != v.file_name) return MockResponse().setResponseCode(404).setBody("not found: $name")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/vnd.android.package-archive")
            .setHeader("Content-Disposition", "attachment; filename=\"${v.file_name}\"").setBody(Buffer().write(v.file))
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: 8080
    val server = CrmServer()
    val url = server.start(port)
    println("CRM stand-in server listening on $url (employees E1001/E1002/E1003, password 123456)")
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    Thread.currentThread().join()
}
