/*
 * Declares a hook that takes a URL string and returns a Boolean.
 */
package com.alvotec.router_link.router

interface UrlInterceptor {
    /**
     * 拦截 url
     */
    fun intercept(url: String): Boolean
}
