/*
 * Checks that ServerTimeInterceptor sets the shared ServerTimeHolder.offset from a response's
 * serverTime, and leaves it alone when serverTime is 0. answer builds a two-link chain, the
 * interceptor followed by an object returning a 200 response with the given serverTime, and runs
 * it to completion. The offset is process-wide, so the test sets it to 0 before and after.
 */
package net.landevex

import app.continuation.RealInterceptorChain
import app.net.Interceptor2
import app.net.PublicParams
import app.net.Request2
import app.net.RequestControl
import app.net.Response2
import app.time.ServerTimeHolder
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.Gender
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ServerTimeInterceptorTest {

    /**
     * serverTime is passed in seconds, as the caller divides currentTimeMillis by 1000; the offset
     * read back is in milliseconds.
     */
    private fun answer(serverTime: Long) = runBlocking {
        val server = object : Interceptor2 {
            override suspend fun intercept(chain: RealInterceptorChain) = Response2(200, code = 0L, serverTime = serverTime)
        }
        val params = PublicParams("1", 1, "did", "en", "US", null, Gender.GENDER_NONE) { _, _ -> ByteArray(0) }
        val control = RequestControl(1, "Account", "Account.Login", "", CompressType.COMPRESS_TYPE_NONE, false, RPCReason.RPC_REASON_NONE) { _, _ -> ByteArray(0) }
        val request = Request2("http://stand-in", null, ConnectionType.INCONSTANT, "token", params, control, null, ContentType.JSON, 1000)
        RealInterceptorChain(1, listOf(ServerTimeInterceptor(), server), 0, request).proceed(request)
    }

    @Test
    fun aPositiveServerTimeSetsTheClockOffsetAndNoTimeLeavesIt() {
        ServerTimeHolder.offset.set(0L)
        answer(System.currentTimeMillis() / 1000 + 3600)
        val offset = ServerTimeHolder.offset.get()
        // A server clock 3600 s ahead gives an offset near 3,600,000 ms. The range 3,598,000 to
        // 3,601,000 allows for the truncation to whole seconds and for the time the call takes.
        assertTrue(offset in 3_598_000L..3_601_000L)
        // A zero serverTime must leave the offset exactly as the first call set it.
        answer(0L)
        assertEquals(offset, ServerTimeHolder.offset.get())
        ServerTimeHolder.offset.set(0L)
    }
}
