package gift

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.chat.ui.ChatFragment
import app.relation.ChatClickAction
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.R
import com.live.darling.data.model.im.AskGiftMessageContent
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.chat.ui.ChatActivity
import com.live.darling.libs.im.core.model.ConversationType
import gift.panel.GiftTabsFragment
import im.BaseImManager
import app.search.connectIm
import io.rong.imlib.RongIMClient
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

/**
 * A gift invite in the private chat: its Send opens the gift panel, which lists the server's catalogue;
 * a gift's cell tapped selects it, and sent with no coins it takes the recharge guide.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["gift.panel.test"])
class GiftPanelTest {
    @Test
    fun chatInviteOpensThePanelAndAGiftWithNoCoinsOpensTheRechargeGuide() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val peer = PrivateChatTest.otherAccount(host)
        // On the peer's device the chat sends an ask-gift IM message (no gift picked: any gift will do).
        val me = RongIMClient.getInstance().currentUserId
        connectIm(peer.toString())
        BaseImManager.instance.listenerRegistry.sendContentMessage(me, ConversationType.PRIVATE, AskGiftMessageContent(null, 1), {}, {}, { _, _ -> })
        connectIm(me)
        ChatClickAction(BizUserInfo(realUid = peer)).invoke(main.window.decorView)
        val chat = host.awaitScreen(ChatActivity::class.java)
        host.await { StartApp.screenTexts(chat.window.decorView).takeIf { app.getString(R.string.lv) in it } }
        // The invite's Send (the list comes before the input bar) opens the panel in the IM scene.
        assertTrue(StartApp.clickText(chat.window.decorView, app.getString(R.string.chat_send)))
        chat as ChatActivity
        val fragments = chat.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().childFragmentManager
        val panel = host.await { fragments.findFragmentByTag("GiftPanelFragment") as GiftPanelFragment? }
        val pages = host.await { panel.childFragmentManager.fragments.filterIsInstance<GiftTabsFragment>().single() }
        val tabs = host.await { pages.viewModel.giftPanelData.value }.gift_tabs
        assertEquals(listOf("Hot", "Lucky"), tabs.map { it.name })
        assertEquals(listOf("Rose" to 10, "Heart" to 99, "Crown" to 999), tabs[0].gift_infos.map { it.name?.name to it.price?.price })
        // The first page's Heart cell tapped, then the send button.
        assertEquals(chat.getString(R.string.gift_send), panel.binding.sendButton.text)
        pickAndSend(host, panel, "Heart")
        // The guide opens on the screen's activity, for a gift of the chat's invite.
        val screen = chat.supportFragmentManager
        val guide = host.await { screen.findFragmentByTag("recharge_dialog") as RechargeDialog? }
        assertEquals(RechargeDialog.RechargeScene.CHAT_GIFT_INVITE, guide.scene)
        // It lists the coin SKUs (its grid lays its items out when drawn).
        val root = guide.requireDialog().window!!.decorView
        fun look() = root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            .let { StartApp.screenTexts(root) }
        var texts = look()
        for (i in 1..15) if ("6500" !in texts) texts = host.settle(1).let { look() }
        assertTrue(texts.toString(), texts.containsAll(listOf("600", "3000", "6500")))
        assertTrue(StandInServer.logLines().any { it.startsWith("Gift.SendGift") && it.endsWith("-> 30001 balance 0 is less than 99") })
    }

    companion object {
        /**
         * On the open [panel], the gift cell showing [name] and then Send tapped as a finger does, at their place in
         * the panel's window (the cell again while the page's first selection still comes after the tap).
         */
        fun pickAndSend(host: StartApp.Host, panel: GiftPanelFragment, name: String) {
            fun find(v: View): View? = when {
                v is TextView && v.text.toString() == name -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            val cell = host.await {
                var cell = find(panel.childFragmentManager.fragments.filterIsInstance<GiftTabsFragment>().single().requireView())!!
                while (!cell.hasOnClickListeners()) cell = cell.parent as View
                cell.takeIf { StartApp.tap(it) }
            }
            host.await { if (panel.giftViewModel.giftInfo.value?.name?.name == name) true else null.also { StartApp.tap(cell) } }
            val send = host.await { panel.binding.sendButton.takeIf { it.hasOnClickListeners() && panel.giftViewModel.isSendEnabled.value == true } }
            host.await { StartApp.tap(send).takeIf { it } }
        }

        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
