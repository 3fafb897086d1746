/*
 * Tests LoginActivity's form and its login call against TestBackend. fill builds the activity,
 * types a work number and password, optionally ticks the agreement box, and idles the main looper
 * before returning. The tests then read the login button or click it. A successful login is
 * checked through LoginManager's stored session and the next started activity. A failed one is
 * checked through the toast and the absence of any started activity.
 */
package com.selvabex.jjg_crm.view.login

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.business.manager.LoginManager
import com.selvabex.jjg_crm.R
import com.selvabex.jjg_crm.TestBackend
import com.selvabex.jjg_crm.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.os.Looper
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = TestBackend.Rule()

    private fun fill(workNumber: String, password: String, agree: Boolean): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_work_number).setText(workNumber)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        // One click on iv_check ticks the agreement. Without it the box stays unticked, which
        // theButtonNeedsAllThree relies on.
        if (agree) activity.findViewById<ImageView>(R.id.iv_check).performClick()
        // Idling runs anything posted by the text and check changes before the button state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun loginOpensMainAndStoresTheSession() {
        val activity = fill("E1002", "123456", agree = true)
        val button = activity.findViewById<TextView>(R.id.tv_login)
        assertTrue(button.isEnabled)
        button.performClick()
        TestBackend.waitUntil { TestBackend.startedActivity() == MainActivity::class.java.name }
        assertEquals("E1002", LoginManager.workNumber)
        assertEquals(TestBackend.store.employee("E1002")!!.real_name, LoginManager.info?.real_name)
        // The identity comes from the backend's reply for E1002, and 5 is the id the store gives
        // it.
        assertEquals(5, LoginManager.identity?.identity_id)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val activity = fill("E1002", "654321", agree = true)
        activity.findViewById<TextView>(R.id.tv_login).performClick()
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the server's message text as sent.
        assertEquals("工号或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(TestBackend.startedActivity())
        assertTrue(LoginManager.token.isNullOrEmpty())
    }

    @Test
    fun theButtonNeedsAllThree() {
        // Each call to fill builds a fresh activity, so the two cases share no view state.
        assertFalse(fill("E1002", "", agree = true).findViewById<TextView>(R.id.tv_login).isEnabled)
        assertFalse(fill("E1002", "123456", agree = false).findViewById<TextView>(R.id.tv_login).isEnabled)
    }
}
