/*
 * Holds the router's shared route key and a warning logger.
 */
package com.alvotec.router_link.router

import android.util.Log

object Constants {
    /**
     * 由 CommonActivity 承载的 Fragment 的路由名
     */
    const val FRAGMENT_NAME = "page_name"

    private const val TAG = "Router"

    fun log(msg: String?) {
        // A null message is logged as the text null.
        Log.w(TAG, msg.toString())
    }
}
