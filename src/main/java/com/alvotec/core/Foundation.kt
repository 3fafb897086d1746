package com.alvotec.core

import com.alvotec.core.base.BaseApp

object Foundation {

    private var appContextOrNull: BaseApp? = null

    fun setContext(context: BaseApp) {
        appContextOrNull = context
    }

    fun getAppContext(): BaseApp {
        return appContextOrNull!!
    }
}
