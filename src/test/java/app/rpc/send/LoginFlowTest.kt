package app.rpc.send

import account2.CheckVerificationCodeReq
import account2.CheckVerificationCodeRsp
import account2.LoginReq
import account2.LoginRsp
import account2.RpcServiceClient
import account2.SendCodeReq
import account2.UsePasswordReq
import account2.UsePasswordRsp
import app.cache.AppSettings
import app.locator.ServiceLocator
import app.net.PersistentConnectionInfo
import app.net.PushListener
import app.net.PushMessage
import app.net.UserContext
import app.network4.RequestApi
import app.rpc.ApiResult
import app.symbols.ActivationProvider
import com.live.darling.libs.pbaccount.LoginType
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.Gender
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/**
 * The login path through the app's transport to the stand-in server: send a code, read it from the
 * server's log, check it, log in for a token; then the long link opens with that token, a push
 * from the server reaches the subscriber registered on the transport, and a call goes over the link.
 */
@RunWith(RobolectricTestRunner::class)
// The transport alone, set up here: a plain Application (App.onCreate would set it up itself), in a
// sandbox of its own (the key differs), so no earlier test's App has set the transport up.
@org.robolectric.annotation.Config(application = android.app.Application::class, instrumentedPackages = ["app.rpc.send.loginflow"])
class LoginFlowTest {
    @Volatile
    private var token: String? = null

    /** The signed-in user as the transport reads it: the token the requests carry. */
    private val user = object : UserContext {
        override fun getDeviceId() = token
        override fun getLanguageCode() = "en"
        override fun onSessionStart() {}
        override fun onSessionEnd() {}
        override fun onPageEnter() {}
        override fun onPageExit() {}
        override fun getGender() = Gender.GENDER_NONE
    }

    /** The device ids (the app's ActivationDataReader is not in the build yet). */
    private val device = object : ActivationProvider {
        override fun getSid() = "sid"
        override fun getEntertainChannel() = ""
        override fun getEntertainSubChannel() = ""
        override fun getDid() = "did-1"
        override fun getGaid() = ""
        override fun getAid() = ""
        override fun getRegion() = ""
        override fun getAbSlot() = ""
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> Flow<*>.reply(): T = (first() as ApiResult<T>).data

    @Test
    fun loginGivesATokenThenTheLongLinkCarriesPushesAndCalls() = runBlocking(Dispatchers.IO) {
        val server = StandInServer.start(0)
        server.settings().forEach { (k, v) -> System.setProperty(k as String, v as String) }
        val http = "http://${server.hostAndPort()}/sgw/api"
        val ws = "ws://${server.hostAndPort()}/sgw/ws"
        ServiceLocator.cache!![ActivationProvider::class.java] = device

        val api = ServiceLocator.get(RequestApi::class.java)!!
        api.init(RuntimeEnvironment.getApplication(), AppSettings().apply {
            deviceInfo = user
            tokenProvider = AppSettings.TokenProvider { token }
        })
        val account = RpcServiceClient("rpc.social.account", http, ws, ConnectionType.INCONSTANT)
        val reason = 1
        account.requestMessageHistory(SendCodeReq(area_code = "91", phone = "9800012345"), reason, null, null, Priority.HIGH, "").reply<Any>()
        val code = StandInServer.logLines().last { it.startsWith("SMS to +91 9800012345") }.substringAfterLast(' ')

        val check = account.requestUserProfile(
            CheckVerificationCodeReq(area_code = "91", phone = "9800012345", verification_code = code),
            reason, null, null, Priority.HIGH, ""
        ).reply<CheckVerificationCodeRsp>()
        assertTrue(check.tmp_token.isNotEmpty())
        val login = account.requestMessageSend(
            LoginReq(area_code = "91", phone = "9800012345", verification_code = code, login_type = LoginType.LOGIN_TYPE_PHONE),
            reason, null, null, Priority.HIGH, ""
        ).reply<LoginRsp>()
        assertTrue(login.access_token.isNotEmpty())
        token = login.access_token

        // As the app does on login: the long link opens with the new token.
        val pushed = CompletableDeferred<PushMessage>()
        api.registerPush(ws, object : PushListener {
            override fun onMessage(info: PersistentConnectionInfo, message: PushMessage) {
                pushed.complete(message)
            }
        })
        api.initialize()
        assertEquals(0, api.cancelRequest(ws))

        val body = "hello".toByteArray()
        val push = Request.Builder()
            .url("http://${server.hostAndPort()}/stand-in/push?uid=${login.uid}&pkg=api.darling.Notify")
            .post(body.toRequestBody()).build()
        val message = withTimeout(20_000) {
            var got: PushMessage? = null
            while (got == null) {
                OkHttpClient().newCall(push).execute().close()
                got = withTimeoutOrNull(500) { pushed.await() }
            }
            got
        }
        assertEquals("api.darling.Notify", message.notifyPkg)
        assertArrayEquals(body, message.body)

        // A call over the open long link.
        val overLink = RpcServiceClient("rpc.social.account", http, ws, ConnectionType.PERSISTENT)
        overLink.requestGiftList(UsePasswordReq(area_code = "91", phone = "9800012345"), reason, null, null, Priority.HIGH, "").reply<UsePasswordRsp>()
        assertTrue(StandInServer.logLines().contains("long link call Account.UsePassword uid=${login.uid}"))
        server.stop()
    }
}
