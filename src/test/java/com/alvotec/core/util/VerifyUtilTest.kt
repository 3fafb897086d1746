/*
 * Checks VerifyUtil with sample inputs. The eleven-digit 13800138000 and the ten-digit 0912345678
 * pass as phone numbers, while the ten-digit 1380013800 fails. Abcdef12 passes as a password,
 * while the all-lowercase abcdefgh1 fails.
 */
package com.alvotec.core.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyUtilTest {

    @Test
    fun phoneAndPasswordRules() {
        assertTrue(VerifyUtil.isCorrectPhoneNum("13800138000"))
        assertTrue(VerifyUtil.isCorrectPhoneNum("0912345678"))
        assertFalse(VerifyUtil.isCorrectPhoneNum("1380013800"))
        assertTrue(VerifyUtil.isCorrectPwd("Abcdef12"))
        assertFalse(VerifyUtil.isCorrectPwd("abcdefgh1"))
    }
}
