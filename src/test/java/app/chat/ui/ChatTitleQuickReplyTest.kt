package app.chat.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import app.relation.ChatClickAction
import app.search.awaitText
import app.search.standIn
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.chat.ui.ChatActivity
import com.live.darling.libs.comm.api.relation.Relation
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import relation.GetUserRelationReq
import relation.GetUserRelationRsp
import start.StartApp
import start.awaitScreen

/** The chat page's title bar shows the peer and follows them; a quick reply the server offers, tapped, is sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.chat.ui.quickreply"])
class ChatTitleQuickReplyTest {
    @Test
    fun titleBarFollowsAndQuickReply() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val peer = standIn("user", "RaviMoon5") as Long
        ChatClickAction(BizUserInfo(realUid = peer)).invoke(main.window.decorView)
        val chat = host.awaitScreen(ChatActivity::class.java)
        awaitText(host, chat, "RaviMoon5")
        awaitText(host, chat, app.getString(R.string.lo))
        // The follow icon beside the title bar's follow text, tapped until the stand-in keeps the follow and the button goes.
        val me = ServiceLocator.getCurrentUserId()!!
        fun relation() = GetUserRelationRsp.ADAPTER.decode(standIn("callAs", me, "UserRelation.GetUserRelation", GetUserRelationReq(listOf(peer)).encode()) as ByteArray).relations[peer]
        host.await {
            if (relation() == Relation.RELATION_FOLLOWED && app.getString(R.string.lo) !in StartApp.screenTexts(chat.window.decorView)) true
            else null.also { StartApp.clickBeside(chat.window.decorView, app.getString(R.string.lo)) }
        }
        awaitText(host, chat, "Where are you from?")
        // Tapped (again while the row shows: a tap too soon after it shows is dropped) until the row gives way to the message.
        host.await {
            val texts = StartApp.screenTexts(chat.window.decorView)
            if ("Where are you from?" !in texts && "How is your day?" in texts) true
            else null.also { StartApp.clickText(chat.window.decorView, "How is your day?") }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
