/*
 * Turns a paged request into a mock list response: generateResponse reads the start position and
 * page size from the pageSize and page query parameters, then from page_size and page, and finally
 * from a JSON body. It clamps the page against maxCount and passes the result to the subclass's
 * getListResp. A positive maxCount caps the total. With INFINITY_LIST every page is full. A parse
 * error, or no source with both values, ends in an IllegalStateException.
 */
package com.alvotec.core.net.mock

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer

/**
 * des 用于生成带翻页的数据生成器
 * <br/>
 * maxCount 用于告诉ListGenerator最多有多少条数据，当遍历pos大于最大值就返回空，模拟翻页的尽头。
 * 当maxCount大于0时，pos递增直至最大值会返回最后一页，再次向后会返回空数据
 * 当maxCount小于0时，会始终返回有数据的list
 */
abstract class ListGenerator // 显示传入最大分页数（-1则始终返回有数据的列表）
/**
 * maxCount is the total item count, or -1 for a list that never runs out.
 */
constructor(
        private val maxCount: Int = IMocker.INFINITY_LIST
) : ResponseGenerator {

    // Receives the start position, the number of items to produce (0 past the end), the end
    // position and the total.
    abstract fun getListResp(start: Int, size: Int, lastPos: Int, total: Int): Any

    companion object {
        /**
         * One shared instance, used only to parse request bodies.
         */
        private val GSON = Gson()

        /**
         * Reads the body into a buffer as UTF-8 text. A null body gives an empty string, and an
         * IOException gives a fixed message instead of throwing.
         */
        fun bodyToString(request: RequestBody?): String {
            return try {
                val buffer = Buffer()
                if (request != null) {
                    request.writeTo(buffer)
                } else {
                    return ""
                }
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }
        }

    }

    override fun generateResponse(request: Request): Any {
        try {
            // 有pageSize参数
            request.url().queryParameter("pageSize")?.toInt()?.let { pageSize ->
                request.url().queryParameter("page")?.toInt()?.let { pos ->
                    val max = if (maxCount == -1) pos + pageSize + pageSize else maxCount
                    val lastPos = if (maxCount == -1) pos + pageSize else if (pos + pageSize > max) max else pos + pageSize

                    var realPageSize = pageSize
                    // Shortens the last page: with maxCount 25, pos 20 and size 10, the size
                    // becomes 25 - 20 = 5. From pos 25 onward it is 0.
                    if (pos + pageSize > max) {
                        if (pos + 1 < max) {
                            realPageSize = max - pos
                        } else {
                            realPageSize = 0
                        }
                    }
                    // This return inside let leaves generateResponse directly. If page is missing,
                    // the next source is tried.
                    return getListResp(pos, realPageSize, lastPos, max)
                }
            }
            // 有page_size参数
            request.url().queryParameter("page_size")?.toInt()?.let { pageSize ->
                request.url().queryParameter("page")?.toInt()?.let { pos ->
                    val max = if (maxCount == -1) pos + pageSize + pageSize else maxCount
                    val lastPos = if (maxCount == -1) pos + pageSize else if (pos + pageSize > max) max else pos + pageSize

                    var realPageSize = pageSize
                    if (pos + pageSize > max) {
                        if (pos + 1 < max) {
                            realPageSize = max - pos
                        } else {
                            realPageSize = 0
                        }
                    }
                    return getListResp(pos, realPageSize, lastPos, max)
                }
            }
            // 无其他特征，需要尝试post的body中去抓取pageSize
            val json = GSON.fromJson<Map<String, String>>(bodyToString(request.body()), object : TypeToken<Map<String, String>>() {}.type)
            val pos = json["page"]?.toIntOrNull()
            val pageSize = json["page_size"]?.toIntOrNull()
            // Both values must be numeric text, otherwise the method ends in the exception below.
            if (pos != null && pageSize != null) {
                val max = if (maxCount == -1) pos + pageSize + pageSize else maxCount
                val lastPos = if (maxCount == -1) pos + pageSize else if (pos + pageSize > max) max else pos + pageSize

                var realPageSize: Int = pageSize
                if (pos + pageSize > max) {
                    if (pos + 1 < max) {
                        realPageSize = max - pos
                    } else {
                        realPageSize = 0
                    }
                }
                return getListResp(pos, realPageSize, lastPos, max)
            }
        } catch (e: Exception) {

        }
        // Reached when no source gave both values or when parsing threw.
        throw IllegalStateException("ListGenerator generateResponse fail, please make sure api return a sub class of BaseListResponse")
    }
}
