package gift

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import app.gift.dialog.GiftDialogInfo
import app.gift2.Analytics
import com.dalrarel.live.app.ui.MainActivity
import com.dalrarel.live.wallet.WalletRechargeTest
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.UserInfo
import gift.panel.GiftPanelFragment2
import gift.panel.TabPageChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The gift panel lists the server's catalogue; a gift sent with no coins takes the recharge guide. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["gift.panel.test"])
class GiftPanelTest {
    @Test
    fun panelListsTheCatalogueAndAGiftWithNoCoinsOpensTheRechargeGuide() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = WalletRechargeTest.registeredMain(app)
        val fragments = (main as MainActivity).supportFragmentManager
        // As a chat opens it (ChatGiftViewModel): the IM scene, the chat's peer as the receiver.
        Analytics.showGiftDialog(fragments, GiftDialogInfo(giftScene = GiftScene.GIFT_SCENE_IM, receiver = UserInfo(uid = 42L, nickname = "Mira")))
        host.settle(3)
        val panel = fragments.findFragmentByTag("GiftPanelFragment") as GiftPanelFragment
        val pages = panel.childFragmentManager.fragments.filterIsInstance<GiftPanelFragment2>().single()
        for (i in 1..10) if (pages.viewModel.giftPanelData.value == null) host.settle(1)
        val tabs = pages.viewModel.giftPanelData.value!!.gift_tabs
        assertEquals(listOf("Hot", "Lucky"), tabs.map { it.name })
        assertEquals(listOf("Rose" to 10, "Heart" to 99, "Crown" to 999), tabs[0].gift_infos.map { it.name?.name to it.price?.price })
        // The pager's first page shows (its page callback selects the page's first gift), then the send button.
        TabPageChangeListener(pages).onPageSelected(0)
        host.settle(1)
        panel.binding.sendButton.performClick()
        for (i in 1..10) if (fragments.findFragmentByTag("recharge_dialog") == null) host.settle(1)
        val guide = fragments.findFragmentByTag("recharge_dialog") as RechargeDialog
        // It lists the coin SKUs (its grid lays its items out when drawn).
        val root = guide.requireDialog().window!!.decorView
        fun look() = root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            .let { StartApp.screenTexts(root) }
        var texts = look()
        for (i in 1..15) if ("6500" !in texts) texts = host.settle(1).let { look() }
        assertTrue(texts.toString(), texts.containsAll(listOf("600", "3000", "6500")))
        assertTrue(StandInServer.logLines().any { it.startsWith("Gift.SendGift") && it.contains("-> 30001") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
