package app.chatlist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.relation.ChatClickAction
import app.search.openTab
import app.search.standIn
import com.live.darling.R
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.chat.model.ChatListLoadType
import com.live.darling.libs.chat.ui.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** A text sent in the private chat: back on the home screen, the chat tab lists that conversation under the peer's name (and runs without an error). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.chatlist.tab"])
class ChatTabTest {
    @Test
    fun chatTabListsTheConversation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val peer = standIn("user", "RaviMoon5") as Long
        ChatClickAction(BizUserInfo(realUid = peer)).invoke(main.window.decorView)
        val chat = host.awaitScreen(ChatActivity::class.java)
        PrivateChatTest.sendText(host, chat, "Hello there")
        host.await { StartApp.screenTexts(chat.window.decorView).takeIf { "Hello there" in it } }
        chat.finish()
        host.settle(2)
        // An error thrown in the list's coroutines would end the app (here it reaches the thread's handler).
        val errors = ArrayList<Throwable>()
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> errors += e }
        openTab(main, app.getString(R.string.ed))
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun rows() = all((main as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<ChatListFragment>()
            .mapNotNull { it.view }.flatMap { StartApp.screenTexts(it) }
        // The row's name comes from the server (the list asks the users of its conversations).
        for (i in 1..15) if ("RaviMoon5" !in rows()) host.settle(1)
        assertTrue(rows().toString(), "RaviMoon5" in rows())
        // The peer is signed in, so the server answers it online and its row's avatar shows that status.
        fun peerStatus() = all((main as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<ChatListFragment>()
            .filter { it.loadType == ChatListLoadType.Chat }.flatMap { it.chatListViewModel.conversationsState.value }
            .firstOrNull { it.conversation.targetId == peer.toString() }?.onlineStatus
        for (i in 1..15) if (peerStatus() != OnlineStatus.ONLINE_STATUS_ONLINE) host.settle(1)
        assertEquals(OnlineStatus.ONLINE_STATUS_ONLINE, peerStatus())
        assertTrue(errors.toString(), errors.none { e -> e.stackTrace.any { it.className.startsWith("app.chatlist") } })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
