/*
 * Holds the application instance set at startup; reading it before context is assigned throws a
 * NullPointerException.
 */
package com.alvotec.core

import com.alvotec.core.base.BaseApp

object Foundation {

    private var appContextOrNull: BaseApp? = null

    var context: BaseApp
        get() = appContext
        set(context) {
            appContextOrNull = context
        }

    val appContext: BaseApp
        get() {
            return appContextOrNull!!
        }
}
