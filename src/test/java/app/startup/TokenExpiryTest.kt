/*
 * Runs WebSourceInterceptor ahead of a stub that answers with a chosen code, and checks when the
 * stored access token is cleared. A 10002 answer to a URL carrying the web source flag leaves the
 * token in place, and so does a 5 answer to a plain URL. A 100001 answer to a plain URL sets it to
 * null.
 */
package app.startup

import account.AccountCenter
import app.continuation.RealInterceptorChain
import app.net.Interceptor2
import app.net.PublicParams
import app.net.Request2
import app.net.RequestControl
import app.net.Response2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.Gender
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp

@RunWith(RobolectricTestRunner::class)
class TokenExpiryTest {

    /**
     * answer blocks until the chain returns. Only the URL and the stub's code change between
     * calls.
     */
    private fun answer(code: Long, url: String) = runBlocking {
        val server = object : Interceptor2 {
            override suspend fun intercept(chain: RealInterceptorChain) = Response2(200, code = code)
        }
        val params = PublicParams("1", 1, "did", "en", "US", null, Gender.GENDER_NONE) { _, _ -> ByteArray(0) }
        val control = RequestControl(1, "BizUser", "BizUser.GetUserInfo", "", CompressType.COMPRESS_TYPE_NONE, false, RPCReason.RPC_REASON_NONE) { _, _ -> ByteArray(0) }
        val request = Request2(url, null, ConnectionType.INCONSTANT, "token", params, control, null, ContentType.JSON, 1000)
        RealInterceptorChain(1, listOf(WebSourceInterceptor(), server), 0, request).proceed(request)
    }

    @Test
    fun anExpiredTokenLogsOutOnlyARequestNotFromTheWeb() {
        // The token is set first, so a later null can only come from one of the answers.
        AccountCenter.accessToken = "token"
        answer(10002L, "http://stand-in/sgw/api?inconstant_connect_request_call_source_flag=web")
        answer(5L, "http://stand-in/sgw/api")
        assertEquals("token", AccountCenter.accessToken)
        // Only this answer clears the token; the assertion above shows the two earlier ones left
        // it as it was.
        answer(100001L, "http://stand-in/sgw/api")
        assertEquals(null, AccountCenter.accessToken)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
