/*
 * Checks how getNetResultWithStatus maps a call's outcome to NetStatus. Code "200" gives NORMAL
 * with the data, and any other code gives EXCEPTION with tipmsg as msg and the body's code. A
 * thrown exception gives EXCEPTION with the exception's message and no code. A "200" body whose
 * list is empty gives EMPTY.
 */
package com.alvotec.core.extension

import android.app.Application
import com.alvotec.core.base.BaseListData
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.base.interf.NetStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetResultTest {

    @Test
    fun bodyCodeAndThrowsMapToStatus() = runBlocking {
        val ok = getNetResultWithStatus { BaseResponse(code = "200", data = "token") }
        assertEquals(NetStatus.NORMAL, ok.netStatus)
        assertEquals("token", ok.data)

        val failed = getNetResultWithStatus<String> {
            BaseResponse(code = "00600010001", message = "password error", tipmsg = "密码错误")
        }
        assertEquals(NetStatus.EXCEPTION, failed.netStatus)
        // msg is taken from tipmsg, not from message.
        assertEquals("密码错误", failed.msg)
        assertEquals("00600010001", failed.code)

        val thrown = getNetResultWithStatus<String> { throw IllegalStateException("boom") }
        assertEquals(NetStatus.EXCEPTION, thrown.netStatus)
        assertEquals("boom", thrown.msg)
        assertNull(thrown.code)

        val empty = getNetResultWithStatus { BaseResponse(code = "200", data = BaseListData<String>(list = mutableListOf())) }
        assertEquals(NetStatus.EMPTY, empty.netStatus)
    }
}
