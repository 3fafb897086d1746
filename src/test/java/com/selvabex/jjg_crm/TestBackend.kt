package com.selvabex.jjg_crm

import android.os.Looper
import com.alvotec.core.cache.sp.SharedPreHelper
import com.alvotec.core.config.AppConfig
import com.alvotec.router_link.router.Router
import com.selvabex.business.manager.LoginManager
import com.selvabex.stub.CrmServer
import com.selvabex.stub.Store
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a test of the app: one replacement server for the JVM (the app's Retrofit keeps its
 * base URL) with a fresh store each test, saved as the app's current API. Robolectric keeps the app's
 * singletons between tests, so [Rule] clears what a test's app left in them (the router's init, the session).
 */
object TestBackend {
    /**
     * Started on first use and never shut down, so its URL stays the same for the whole JVM.
     */
    val server: CrmServer by lazy { CrmServer().apply { start() } }

    val store: Store get() = server.store

    class Rule : ExternalResource() {
        override fun before() {
            // A fresh Store per test, so changes such as a new last_version do not carry over.
            server.store = Store()
            // Saved as the current API before the test builds any screen.
            SharedPreHelper.getInstance().setStringValue(AppConfig.KEY_CURRENT_API, server.baseUrl)
        }

        override fun after() {
            LoginManager.clear()
            // isInit is private, so it is reset through reflection; Router is an object, so the
            // instance itself is the receiver.
            Router::class.java.getDeclaredField("isInit").apply { isAccessible = true }.setBoolean(Router, false)
        }
    }

    /** A session as the login screen stores it, for the screens behind the login. */
    fun login(workNumber: String) {
        // !! fails at once for a work number the store does not have.
        val employee = store.employee(workNumber)!!
        LoginManager.token = store.tokenFor(workNumber)
        LoginManager.workNumber = workNumber
        LoginManager.userName = employee.username
        LoginManager.userId = employee.id
    }

    /** Runs the main looper until [done] holds (network calls run on other threads). */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        // Checks done before idling, so a condition already met returns at once; after the
        // deadline it fails instead of returning.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The class of the activity the app started last, if any. */
    fun startedActivity(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className
}
