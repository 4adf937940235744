/*
 * Tests two routing rules without starting the app. httpFirst runs an INCONSTANT_PRECEDE request
 * through ConnectStrategy, followed by a recording interceptor that answers 503 to HTTP tries and
 * 200 to PERSISTENT ones. RaynetPublisher is replaced in ServiceLocator's cache by a proxy that
 * reports the given state. The backup-domain test loads a group map into
 * RemoteConfigManager.domainGroups and sends URLs through an OkHttp client, where
 * BackupDomainInterceptor is followed by an interceptor that records the outgoing URL and answers
 * 200.
 */
package net.landevex

import app.backup.BackupDomainInterceptor
import app.cache.AppConfig
import app.cache.AppSettings
import app.config4.DomainGroupMap
import app.config4.RemoteConfigManager
import app.continuation.RealInterceptorChain
import app.locator.ServiceLocator
import app.net.Interceptor2
import app.net.PublicParams
import app.net.Request2
import app.net.RequestControl
import app.net.Response2
import app.net.raynet.RaynetPublisher
import com.live.darling.libs.raynet.base.publish.ConnectState
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.Gender
import com.live.darling.libs.scommon.RPCReason
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a call reaches the server: HTTP first with the long link as fallback, and the backup domains (no App: its remote-config fetch would replace the groups). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransportRulesTest {

    /** An HTTP-first call whose HTTP try fails (503) while the long link at [link] is in [state]: the types tried, the answer. */
    private fun httpFirst(link: String, state: ConnectState) = runBlocking {
        // The proxy answers getState with the given state and every other method with null, so the
        // only thing ConnectStrategy can learn from the publisher is that state.
        ServiceLocator.cache!![RaynetPublisher::class.java] = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(RaynetPublisher::class.java)) { _, m, _ -> if (m.name == "getState") state else null }
        val tried = mutableListOf<ConnectionType>()
        val server = object : Interceptor2 {
            override suspend fun intercept(chain: RealInterceptorChain): Response2 {
                // Records each attempt's connection type, so the list shows both the order and the
                // number of tries.
                tried += chain.request.connectionType
                return Response2(if (chain.request.connectionType == ConnectionType.PERSISTENT) 200 else 503)
            }
        }
        val params = PublicParams("1", 1, "did", "en", "US", null, Gender.GENDER_NONE) { _, _ -> ByteArray(0) }
        val control = RequestControl(1, "BizUser", "BizUser.GetUserInfo", "", CompressType.COMPRESS_TYPE_NONE, false, RPCReason.RPC_REASON_NONE) { _, _ -> ByteArray(0) }
        val request = Request2("http://stand-in/sgw/api", link, ConnectionType.INCONSTANT_PRECEDE, "token", params, control, null, ContentType.PROTOBUF, 1000)
        // Pairs the types tried with the final netCode; the assertions compare both at once.
        tried to RealInterceptorChain(1, listOf(ConnectStrategy(), server), 0, request).proceed(request).netCode
    }

    @Test
    fun aFailedHttpCallIsRetriedOverTheLongLinkOnlyWhenItIsOpen() {
        // Open link: the HTTP try gets 503, then the call goes over PERSISTENT and gets 200.
        // Closed link: only the HTTP try is made, and its 503 is what the caller gets.
        assertEquals(listOf(ConnectionType.INCONSTANT, ConnectionType.PERSISTENT) to 200, httpFirst("ws://open/sgw/ws", ConnectState.OPEN))
        assertEquals(listOf(ConnectionType.INCONSTANT) to 503, httpFirst("ws://closed/sgw/ws", ConnectState.CLOSED))
    }

    @Test
    fun aHostUnderAnEnabledBackupGroupGoesToTheBackupOfTheHighestPriority() {
        // Gives AppConfig a settings object only when none is set, keeping any existing one.
        AppConfig.settings = AppConfig.settings ?: AppSettings()
        // Three groups: example.com (enabled, priority 1), b.example.com (enabled, priority 5,
        // port 8443) and c.example.com (disabled, priority 9).
        RemoteConfigManager.domainGroups = RemoteConfigManager.gson.fromJson("""{
            "example.com": {"enable": 1, "priority": 1, "domains": [{"domain": "backup.net"}]},
            "b.example.com": {"enable": 1, "priority": 5, "domains": [{"domain": "fast.org", "port": 8443}]},
            "c.example.com": {"enable": 0, "priority": 9, "domains": [{"domain": "off.org"}]}}""", DomainGroupMap::class.java)
        // Returns the URL as it reached the last interceptor, after BackupDomainInterceptor has
        // rewritten it. The empty 200 response is closed at once.
        fun sent(url: String): String {
            var seen = ""
            OkHttpClient.Builder().addInterceptor(BackupDomainInterceptor()).addInterceptor {
                seen = it.request().url.toString()
                Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("").body("".toResponseBody()).build()
            }.build().newCall(Request.Builder().url(url).build()).execute().close()
            return seen
        }
        // a.b.example.com falls under both enabled groups, and priority 5 beats 1. So the suffix
        // b.example.com becomes fast.org, port 8443 is added, and the a. prefix, path and query
        // are kept.
        assertEquals("https://a.fast.org:8443/p?q=1", sent("https://a.b.example.com/p?q=1"))
        // a.c.example.com matches c.example.com, but that group has enable 0. So the example.com
        // group applies: only that suffix becomes backup.net, leaving a.c., and no port is added.
        assertEquals("https://a.c.backup.net/", sent("https://a.c.example.com/"))
        // A host under no group is sent unchanged.
        assertEquals("https://other.org/", sent("https://other.org/"))
    }
}
