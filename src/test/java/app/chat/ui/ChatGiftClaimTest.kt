/*
 * Checks one gift sent in the private chat, from the payment to the claim. The peer gets 100 coins
 * and, signed in to the IM as the peer, sends the user a custom message carrying two of gift 1001.
 * The server's log must show the peer charged once and left with 80, so the two gifts cost 20. The
 * user then opens the chat, waits for the gift's line and taps the bubble's claim button until the
 * log holds a claim and the screen shows the claimed text. Exactly one claim, with income 20, must
 * be logged.
 */
package app.chat.ui

import android.app.Application
import android.util.Base64
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.gift4.GiftPb
import app.relation.ChatClickAction
import app.search.awaitText
import app.search.connectIm
import app.search.standIn
import com.dalrarel.biz.proto.CustomMessageContent
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.chat.ui.ChatActivity
import com.live.darling.libs.im.rongcloud.custom.RongPbIsCountedMessage
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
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
import stubs.server.StandInServer

/** The peer, with coins a test credited, sends two Roses in the chat: their coins pay them, the chat shows the gift and its claim button claims it once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.chat.giftclaim"])
class ChatGiftClaimTest {
    @Test
    fun chatGiftIsClaimedOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val peer = PrivateChatTest.otherAccount(host)
        val me = RongIMClient.getInstance().currentUserId
        standIn("credit", peer, 100L)
        // The gift message as the peer's app sends it (CustomMessageContent's gift, over the IM).
        val gift = CustomMessageContent(gift = CustomMessageContent.Gift(giftInfo = GiftPb(id = 1001), quantity = 2, referer = "message"))
        val content = RongPbIsCountedMessage.CREATOR.createFromString(Base64.encodeToString(gift.encode(), Base64.DEFAULT))
        connectIm(peer.toString())
        // The message is marked as one that may carry expansion data.
        RongIMClient.getInstance().sendMessage(Message.obtain(me, Conversation.ConversationType.PRIVATE, content).apply { setCanIncludeExpansion(true) },
            null, null, object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) {}
                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
            })
        connectIm(me)
        // Paid once the send is answered (a later turn).
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("uid $peer sends 2 x Rose to $me in a chat: balance 80") } }
        // There must be exactly one charge line, so a second charge for the same send fails here.
        assertEquals(1, StandInServer.logLines().count { it.startsWith("uid $peer sends 2 x Rose to $me in a chat: balance 80") })
        ChatClickAction(BizUserInfo(realUid = peer)).invoke(main.window.decorView)
        val chat = host.awaitScreen(ChatActivity::class.java)
        awaitText(host, chat, app.getString(R.string.bkq))
        // The bubble's claim button (its clickable under the gift's line), tapped until the server has the claim and the
        // button shows it (again after 3 s without: a tap too soon after the button shows is dropped).
        fun claimButton(): SemanticsNode {
            // Searches depth-first for the first semantics node whose text includes the gift's
            // line.
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(R.string.bkq) } == true) n else n.children.firstNotNullOfOrNull { find(it) }
            fun walk(v: android.view.View): SemanticsNode? = (v as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
            // The last clickable among the children of that line's parent is taken as the claim
            // button; the !! fail fast when the line or its parent is absent.
            return walk(chat.window.decorView)!!.parent!!.children.last { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        // The log is read anew on each call, so every check sees it as it is at that moment.
        val claims = { StandInServer.logLines().filter { it.startsWith("uid $me claims gift ") } }
        // Starting at 0 makes the first round tap at once, since the current time minus 0 is far
        // above 3000 ms.
        var tapped = 0L
        host.await {
            // A claim in the log alone is not enough, because the bubble must show the claimed
            // state too. Until both hold, each round at least 3 s after the last tap taps again,
            // and it skips a button whose bounds are still empty.
            if (claims().isNotEmpty() && StartApp.screenTexts(chat.window.decorView).contains(app.getString(R.string.d3))) true
            else null.also { if (System.currentTimeMillis() - tapped > 3000) { tapped = System.currentTimeMillis(); claimButton().takeIf { !it.boundsInWindow.isEmpty }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() } }
        }
        assertEquals(1, claims().size)
        // The 20 matches what the peer paid: 100 coins before the send, 80 after it.
        assertTrue(claims().single(), claims().single().endsWith(": income 20"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
