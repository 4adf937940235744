/*
 * Sends one request through a two-link RealInterceptorChain, TokenRefreshInterceptor followed by
 * an interceptor that records what reaches it, to see how the request is rewritten while the
 * DeviceEasterEggStore switches are on. The switches are global, so the test clears them in a
 * finally block even when an assertion fails.
 */
package app.startup

import app.continuation.RealInterceptorChain
import app.net.Interceptor2
import app.net.PublicParams
import app.net.Request2
import app.net.RequestControl
import app.net.Response2
import app.storage.DeviceEasterEggStore
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.Gender
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefreshInterceptorTest {

    /**
     * Returns the request as it arrived at the end of the chain, so any change made by
     * TokenRefreshInterceptor shows in the result; only the method name differs between calls, and
     * the token sent in is always "token".
     */
    private fun send(method: String): Request2 = runBlocking {
        var sent: Request2? = null
        val server = object : Interceptor2 {
            // Answers 200 and goes no further, so this is the last point the request reaches.
            override suspend fun intercept(chain: RealInterceptorChain): Response2 { sent = chain.request; return Response2(200) }
        }
        val params = PublicParams("1", 1, "did", "en", "US", null, Gender.GENDER_NONE) { _, _ -> ByteArray(0) }
        val control = RequestControl(1, "Account", method, "", CompressType.COMPRESS_TYPE_NONE, false, RPCReason.RPC_REASON_NONE) { _, _ -> ByteArray(0) }
        val request = Request2("http://stand-in", null, ConnectionType.INCONSTANT, "token", params, control, null, ContentType.JSON, 1000)
        // Index 0 starts the chain at TokenRefreshInterceptor; sent is set only if that
        // interceptor passed the request on, otherwise sent!! throws.
        RealInterceptorChain(1, listOf(TokenRefreshInterceptor(), server), 0, request).proceed(request)
        sent!!
    }

    @Test
    fun easterEggSwitchesBlankTheRefreshTokenAndSetTheCountry() {
        DeviceEasterEggStore.easterEggEnabled = true
        DeviceEasterEggStore.unableRefreshToken = true
        DeviceEasterEggStore.customNetworkCountry = "EG"
        try {
            // With unableRefreshToken on, the refresh method arrives with a blank token and the
            // custom country, while a Login call keeps its token.
            val refresh = send("Account.RefreshToken")
            assertEquals("", refresh.token)
            assertEquals("EG", refresh.publicParams.countryCode)
            assertEquals("token", send("Account.Login").token)
        } finally {
            DeviceEasterEggStore.clearEasterEggSettings()
        }
    }
}
