/*
 * Base Application that, in attachBaseContext, publishes itself through Foundation, installs
 * Config and the debug-only log engine, then installs MultiDex; onCreate then registers activity
 * lifecycle tracking and runs subclass initialization. A counter of started activities drives the
 * abstract foreground and background callbacks. The app also serves as an application-wide
 * ViewModelStoreOwner, so the companion's getAppViewModel hands out ViewModels shared across
 * screens. Network policy lookups are delegated to a single NetPolicyFactory.
 */
package com.alvotec.core.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.alvotec.core.Foundation
import com.alvotec.core.cache.file.FileCache
import com.alvotec.core.config.Config
import com.alvotec.core.crash.AppCrashHandler
import com.alvotec.core.guide.GuideManager
import com.alvotec.core.guide.IGuideHelper
import com.alvotec.core.lifecycle.ActivityRecorder
import com.alvotec.core.lifecycle.SimpleLifeCycleCallbacks
import com.alvotec.core.log.L
import com.alvotec.core.net.policy.INetPolicy
import com.alvotec.core.net.policy.INetPolicyFactory
import com.alvotec.core.net.policy.NetPolicyFactory
import com.alvotec.core.util.ProcessUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Suppress("MemberVisibilityCanPrivate", "unused")
abstract class BaseApp : Application(), ViewModelStoreOwner, INetPolicyFactory {


    /**
     * Number of started but not yet stopped activities. Example: A starts (0→1, foreground), B
     * starts (2), A stops (1), B stops (0, background).
     */
    private var mForegroundActivityCount = 0

    /**
     * Volatile, so a write made on one thread is seen by reads on other threads.
     */
    @Volatile
    var useX5Web = false

    private val netPolicyFactory = NetPolicyFactory()

    /**
     * Created on first use and kept for the life of the Application, so ViewModels stored here
     * outlive every activity.
     */
    private val appViewModelStore: ViewModelStore by lazy { ViewModelStore() }
    /**
     * Built with this app as owner, so it stores into appViewModelStore through the viewModelStore
     * override.
     */
    val viewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this) }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    private val mGuideManager  by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GuideManager() }
    val guideManager: IGuideHelper get() = mGuideManager
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     */
    private val mApplicationScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoroutineScope(SupervisorJob()) }
    val applicationScope get() = mApplicationScope

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set first so that the config, log and later steps can already reach the context through
        // Foundation.
        Foundation.context = this
        // Config is installed before logging, and both use the subclass's isDebug.
        initBaseConfig()
        initLogEngine()
        installMultiDex(base)
    }

    override fun onCreate() {
        super.onCreate()
        L.d("BaseApp onCreate")
        registerActivityRecorder()
        // Runs in every process; only the main process also gets initMainProcess.
        initAfterDexInstalled()
    }

    protected open fun initAfterDexInstalled() {
        L.d("initAfterDexInstalled, begin.")
        initBus()
        FileCache.install(this)
        if (ProcessUtil.isMainProcess(this)) {
            initMainProcess()
        }
        L.d("initAfterDexInstalled, done.")
    }

    /**
     * Also true before any activity has started, because the count is then 0.
     */
    fun isApplicationInBackground(): Boolean {
        return mForegroundActivityCount <= 0
    }

    private fun initBaseConfig() {
        Config.install(isDebug)
    }

    private fun initLogEngine() {
        if (isDebug) {
            L.install()
        }
    }

    private fun installMultiDex(context: Context) {
        L.d("installing MultiDex")
        MultiDex.install(context)
        L.d("Multi dex installed")
    }

    private fun initCrashHandler() {
        val defaultHandle = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(AppCrashHandler(defaultHandle))
    }

    private fun registerActivityRecorder() {
        registerActivityLifecycleCallbacks(object : SimpleLifeCycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityRecorder.addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // Checked before incrementing, so the callback fires only on the 0→1 transition.
                if (mForegroundActivityCount == 0) {
                    appChangeToForeground()
                }
                mForegroundActivityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement: the callback fires only when the last started activity stops
                // (1→0).
                if (--mForegroundActivityCount == 0) {
                    appChangeToBackground()
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityRecorder.remove(activity)
            }
        })
    }


    abstract val isDebug: Boolean
    abstract val applicationId: String
    abstract val appName: String
    abstract val applicationVersionName: String
    abstract fun appChangeToBackground()
    abstract fun appChangeToForeground()
    protected abstract fun initBus()
    protected abstract fun initMainProcess()

    override fun getPolicy(policy: String, currentAPI: String): INetPolicy {
        return netPolicyFactory.getPolicy(policy, currentAPI)
    }

    /*
    * 抽象或者开放给各个组件的事件
     */
    open fun onResponse401(msg: String) {
    }


    companion object {
        /**
         * Needs Foundation.appContext to be set. Repeated calls with the same class return the
         * same app-scoped instance.
         */
        fun <T: ViewModel> getAppViewModel(modelClass: Class<T>): T {
            return Foundation.appContext.viewModelProvider.get(modelClass)
        }
    }

}
