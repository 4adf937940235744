package app.chat

import account2.LoginReq
import account2.LoginRsp
import account2.RpcServiceClient
import account2.SendCodeReq
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.relation.ChatClickAction
import app.rpc.ApiResult
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.chat.ui.ChatActivity
import com.live.darling.libs.pbaccount.LoginType
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The friends list's chat button opens the private chat with a user; a text typed there is sent, one with a black word is not. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.chat.privatechat"])
class PrivateChatTest {
    @Test
    fun chatSendsTextsThatPassTheCheck() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = registeredMain(app)
        val peer = otherAccount(host)
        ChatClickAction(BizUserInfo(realUid = peer)).invoke(main.window.decorView)
        val chat = host.awaitScreen(ChatActivity::class.java)
        for (text in listOf("Hello there", "Add me on WhatsApp")) {
            sendText(host, chat, text)
            host.settle(3)
        }
        val texts = host.await { StartApp.screenTexts(chat.window.decorView).takeIf { "Hello there" in it } }
        assertTrue(texts.toString(), "Hello there" in texts)
        assertFalse(texts.toString(), "Add me on WhatsApp" in texts)
        assertTrue(StandInServer.logLines().any { it == "black word in 'Add me on WhatsApp'" })
        // The history has loaded: no progress spins over the messages.
        assertFalse(spinning(chat.window.decorView))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /**
         * Types [text] and taps Send till the server is asked to check it. The machine may be loaded: Send is tapped again
         * after 3 s without it (a tap right after the button is drawn anew is dropped; a sent text empties the field).
         */
        fun sendText(host: StartApp.Host, chat: Activity, text: String) {
            host.await { typeText(chat, text) }
            val checks = { StandInServer.logLines().count { "BizUser.CheckBlackWord" in it } }
            val before = checks()
            var tapped = 0L
            host.await {
                if (checks() > before) true
                else null.also { if (System.currentTimeMillis() - tapped > 3000) { tapped = System.currentTimeMillis(); StartApp.clickText(chat.window.decorView, chat.getString(R.string.chat_send)) } }
            }
        }

        /** A new device account registers (as RegisteredMainTest) and reaches the home screen. */
        fun registeredMain(app: Application): Pair<StartApp.Host, Activity> {
            val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
            val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
            steps.nicknameState.value = "TomStar7"
            steps.dispatchEvent(StepAction.BackStep.INSTANCE)
            val main = host.awaitScreen(MainActivity::class.java)
            // Screens with endless animations (progress, call rings): frames come at the looper's pace, not all at once.
            ShadowChoreographer.setPaused(true)
            return host to main
        }

        /** Another user of the server: an account that logs in by phone (as the phone login screen does); its uid. */
        @Suppress("UNCHECKED_CAST")
        fun otherAccount(host: StartApp.Host): Long {
            val account = RpcServiceClient(ServiceHost.User.serviceName, ServiceHost.User.inconstant, ServiceHost.User.persistent, ConnectionType.INCONSTANT_PRECEDE)
            val login = GlobalScope.async(Dispatchers.IO) {
                (account.requestMessageHistory(SendCodeReq(area_code = "91", phone = "9800012345"), 1, null, null, Priority.HIGH, "") as Flow<*>).first()
                val code = StandInServer.logLines().last { it.startsWith("SMS to +91 9800012345") }.substringAfterLast(' ')
                val req = LoginReq(area_code = "91", phone = "9800012345", verification_code = code, login_type = LoginType.LOGIN_TYPE_PHONE)
                ((account.requestMessageSend(req, 1, null, null, Priority.HIGH, "") as Flow<*>).first() as ApiResult<LoginRsp>).data.uid
            }
            while (!login.isCompleted) host.settle(1)
            return runBlocking { login.await() }
        }

        /** Whether a progress indicator shows under [view]. */
        fun spinning(view: View): Boolean {
            fun any(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null || n.children.any { any(it) }
            fun walk(v: View): Boolean = v is ViewRootForTest && any(v.semanticsOwner.unmergedRootSemanticsNode) || v is ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }
            return walk(view)
        }

        /** Types [text] into the screen's text field, as the keyboard would. */
        fun typeText(activity: Activity, text: String) {
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { find(it) }
            fun walk(v: View): SemanticsNode? = when {
                v is ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode)
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
                else -> null
            }
            walk(activity.window.decorView)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
    }
}
