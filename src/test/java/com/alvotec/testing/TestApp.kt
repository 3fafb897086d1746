package com.alvotec.testing

import com.alvotec.core.base.BaseApp

/** The framework's BaseApp for tests of the framework's own screens (no CRM app around them). */
class TestApp : BaseApp() {
    override val isDebug = false
    override val applicationId = "com.selvabex.jjg_crm"
    override val appName = "test"
    override val applicationVersionName = "2.0.0"
    /**
     * Hooks left empty, so no bus or main-process setup runs in these tests.
     */
    override fun appChangeToBackground() {}
    override fun appChangeToForeground() {}
    override fun initBus() {}
    override fun initMainProcess() {}
}
