/*
 * Runs a network block through getNetResultWithStatus while urlModifier is registered with
 * TokenOverdueInterceptor's skip entries.
 */
package com.selvabex.business

import com.selvabex.business.net.TokenOverdueInterceptor
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.base.interf.NetStatusWrapper
import com.alvotec.core.extension.getNetResultWithStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

suspend fun <T> getNetResultWithStatusNoTokenJudge(
    urlModifier: String,
    context: CoroutineContext = Dispatchers.Default,
    ownWrapperHandler: ((BaseResponse<T>?, Exception) -> NetStatusWrapper<T>)? = null,
    block: suspend CoroutineScope.() -> BaseResponse<T>
): NetStatusWrapper<T> {
    return try {
        // Registered before the request starts, so the interceptor sees it.
        TokenOverdueInterceptor.addToSkip(urlModifier)
        getNetResultWithStatus(context, ownWrapperHandler, block)
    } finally {
        // In finally, so the entry is removed even when the block throws or the coroutine is
        // cancelled.
        TokenOverdueInterceptor.removeFromSkip(urlModifier)
    }

}
