/*
 * Checks that an Event hands out its content once: the first contentIfNotHandled read returns it,
 * later reads return null, and content still returns it afterwards.
 */
package com.alvotec.core.livedata

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTest {

    @Test
    fun contentIsHandedOutOnce() {
        val event = Event("main")
        assertEquals("main", event.contentIfNotHandled)
        assertNull(event.getContentIfNotHandled())
        assertNull(event.contentIfNotHandled)
        assertEquals("main", event.content)
    }
}
