/*
 * Checks MainActivity's Mine tab and the two ways a session ends there: the logout button, and a
 * token the backend no longer accepts. open logs in as E1002 before building the activity, so the
 * activity starts with a session already in place.
 */
package com.selvabex.jjg_crm.view

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.view.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = TestBackend.Rule()

    private fun open(): MainActivity {
        TestBackend.login("E1002")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun mineShowsTheEmployeeAndLogoutReturnsToLogin() {
        val activity = open()
        activity.findViewById<TextView>(R.id.tv_mine).performClick()
        // The test waits for the logout view before reading the pager, because the Mine page's
        // views appear only after the click.
        TestBackend.waitUntil { activity.findViewById<TextView>(R.id.tv_logout) != null }
        assertEquals(1, activity.findViewById<ViewPager>(R.id.vp_content).currentItem)
        assertEquals("E1002", activity.findViewById<TextView>(R.id.tv_work_number).text.toString())
        // The token is kept before logout so that the backend's token table can be checked for its
        // removal afterwards.
        val token = LoginManager.token!!
        activity.findViewById<TextView>(R.id.tv_logout).performClick()
        TestBackend.waitUntil { TestBackend.startedActivity() == LoginActivity::class.java.name }
        assertTrue(LoginManager.token.isNullOrEmpty())
        assertTrue(TestBackend.store.tokens[token] == null)
    }

    @Test
    fun anExpiredSessionReturnsToLogin() {
        TestBackend.login("E1002")
        // Tokens expire before the activity is built, so its first request already meets a
        // rejected session.
        TestBackend.store.expireAllTokens()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestBackend.waitUntil { TestBackend.startedActivity() == LoginActivity::class.java.name }
        assertTrue(LoginManager.token.isNullOrEmpty())
    }
}
