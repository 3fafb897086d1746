/*
 * Application subclass that gives the base class its name, version, id and debug flag, and sets up
 * the event bus, router, third-party APIs and HTTP stack. The base class decides when initBus and
 * initMainProcess run. initMainProcess sets up the router first, then applies a workaround on
 * older Huawei devices, then initializes ThirdApiManager, and last the Retrofit manager with two
 * interceptors.
 */
package com.selvabex.jjg_crm

import android.os.Build

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.business.AppConfig
import com.selvabex.business.net.CommonQueryParameterInterceptor
import com.selvabex.business.net.TokenOverdueInterceptor
import com.selvabex.business.third_api.ThirdApiManager
import com.llew.huawei.verifier.LoadedApkHuaWei
import com.alvotec.core.base.BaseApp
import com.alvotec.core.base.CommonActivity
import com.alvotec.core.extension.toResString
import com.alvotec.core.net.http.RetrofitServiceManager
import com.alvotec.core.util.ManufacturersUtil
import com.alvotec.router_link.router.Router
import com.tencent.bugly.crashreport.CrashReport

class App : BaseApp() {
    override val appName: String
        get() = toResString(R.string.app_name)
    override val applicationVersionName: String
        get() = "2.0.0"
    override val applicationId: String
        get() = "com.selvabex.jjg_crm"
    override val isDebug: Boolean
        get() = BuildConfig.DEBUG

    override fun appChangeToBackground() {

    }

    override fun appChangeToForeground() {

    }

    override fun initBus() {
        // Observers stay active outside the started lifecycle state, and autoClear drops bus data
        // once it has no observers.
        LiveEventBus.config()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(true)
            .setContext(this)
    }

    override fun initMainProcess() {
        Router.init(
            modules = setOf("APP"),
            schema = AppConfig.SCHEME,
            autoBindHost = AppConfig.HOST,
            troubleShootingActivity = CommonActivity::class.java
        )

        // The hook runs only on Huawei devices at API 22 or lower. A failure goes to Bugly and
        // startup continues.
        if (ManufacturersUtil.isHuawei && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                LoadedApkHuaWei.hookHuaWeiVerifier(this)
            } catch (e: Exception) {
                val exception = Exception("App LoadedApkHuaWei.hookHuaWeiVerifier", e)
                CrashReport.postCatchedException(exception)
            }
        }
        ThirdApiManager.init(this)
        initRetrofit()
    }

    private fun initRetrofit() {
        RetrofitServiceManager.initIfNeed(arrayListOf(
            TokenOverdueInterceptor, CommonQueryParameterInterceptor))
    }
}
