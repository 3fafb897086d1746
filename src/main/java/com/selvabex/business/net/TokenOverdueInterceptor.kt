/*
 * Watches HTTP 200 replies for business codes that mean the login is no longer valid. On any of
 * them it clears login state and opens the login screen as a fresh task. The body is parsed into
 * SimpleResponse from a peeked copy, so downstream readers still get the full body. Callers can
 * exempt requests through a skip list of URL substrings, guarded by its own lock, that addToSkip
 * and removeFromSkip may change from any thread.
 */
package com.selvabex.business.net

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.selvabex.business.manager.LoginManager
import com.alvotec.core.Foundation
import com.alvotec.router_link.router.Router
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Token过期拦截器
 */
object TokenOverdueInterceptor : Interceptor {

    private val gson = Gson()

    private val skipList: MutableList<String> = arrayListOf()

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url().url().toString()
        // Matching is by substring, so an entry such as "/login" exempts every URL that contains
        // it.
        val isInSkip = synchronized(skipList) {
            skipList.any {
                url.contains(it)
            }
        }
        if (isInSkip) {
            return chain.proceed(chain.request())
        }
        val response = chain.proceed(chain.request())
        // Only HTTP 200 replies are inspected; every other status passes through unchanged.
        if (response?.code() == 200) {
            // Parse failures, such as a body that is not JSON, are swallowed, and the response is
            // still returned.
            try {
                // peekBody copies up to Long.MAX_VALUE bytes without consuming the real body.
                val simpleResponse = gson.fromJson(
                    response?.peekBody(Long.MAX_VALUE)?.string(),
                    SimpleResponse::class.java
                )
                // All three codes take the same action.
                when (simpleResponse?.code) {
                    "00600014001" -> {
                        openLogin(Foundation.appContext)
                    }

                    "00600014010" -> {
                        openLogin(Foundation.appContext)
                    }

                    "00600020018" -> {
                        openLogin(Foundation.appContext)
                    }

                    else -> {

                    }
                }
            } catch (e: Exception) {
            }
        }

        return response!!

    }

    fun addToSkip(url: String) {
        synchronized(skipList) {
            skipList.add(url)
        }
    }

    fun removeFromSkip(url: String) {
        synchronized(skipList) {
            // remove drops only the first equal entry, so a URL added twice must be removed twice.
            skipList.remove(url)
        }
    }

    private fun openLogin(context: Context) {
        LoginManager.clear()
        // The call passes the application context, not an activity, so the new-task flag is
        // needed. Clear-task also drops the existing back stack.
        Router.openActivity(
            context, "login", "APP", null, Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }


}
