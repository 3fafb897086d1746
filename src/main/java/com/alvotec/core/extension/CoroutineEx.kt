/*
 * Helpers for coroutine work: the application-wide scope, and a wrapper that turns a network
 * call's response or failure into a NetStatusWrapper instead of letting the exception escape.
 */
package com.alvotec.core.extension

import com.alvotec.core.Foundation
import com.alvotec.core.base.BaseListData
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.base.interf.NetStatusWrapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 功能：应用级协程作用域
 */
fun applicationScope(): CoroutineScope = Foundation.appContext.applicationScope

/**
 * 功能：在 [context] 中执行网络请求 [block]，把结果包装成 [NetStatusWrapper]:
 * 成功(code 200)有数据为 NORMAL，列表为空为 EMPTY；
 * 业务失败(抛出 [BizFailedException]，msg 为服务端提示)与请求异常为 EXCEPTION，
 * 提供了 [ownWrapperHandler] 时异常交给它包装
 */
suspend fun <T> getNetResultWithStatus(
    context: CoroutineContext = Dispatchers.Default,
    ownWrapperHandler: ((BaseResponse<T>?, Exception) -> NetStatusWrapper<T>)? = null,
    block: suspend CoroutineScope.() -> BaseResponse<T>
): NetStatusWrapper<T> {
    // Kept outside the try so a response that arrived but failed isSuccess still supplies its data
    // and code to the EXCEPTION wrapper.
    var response: BaseResponse<T>? = null
    return try {
        val resp = withContext(context, block)
        response = resp
        if (!resp.isSuccess()) {
            throw BizFailedException(resp.message())
        }
        val data = resp.data
        // Null data, or data of any other type, counts as not empty and yields NORMAL; a
        // BaseListData with a null or empty list, or an empty Collection, yields EMPTY.
        val isEmpty = (data is BaseListData<*> && data.list.isNullOrEmpty()) || (data is Collection<*> && data.isEmpty())
        NetStatusWrapper(
            if (isEmpty) NetStatus.EMPTY else NetStatus.NORMAL,
            data = data,
            msg = resp.message(),
            code = resp.code
        )
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still cancels instead of being reported as an
        // EXCEPTION status.
        if (e is CancellationException) throw e
        ownWrapperHandler?.invoke(response, e) ?: NetStatusWrapper(
            NetStatus.EXCEPTION,
            data = response?.data,
            msg = throwableToString(e),
            httpCode = (e as? HttpException)?.code(),
            code = response?.code
        )
    }
}
