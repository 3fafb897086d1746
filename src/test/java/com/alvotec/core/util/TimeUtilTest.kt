/*
 * Checks that the three time formatters return an empty string for a null time.
 */
package com.alvotec.core.util

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilTest {

    @Test
    fun aMissingTimeFormatsAsEmpty() {
        assertEquals("", yearMDHMS(null))
        assertEquals("", (null as Long?).slashYearMD())
        assertEquals("", customTimeStr("HH:mm", null))
    }
}
