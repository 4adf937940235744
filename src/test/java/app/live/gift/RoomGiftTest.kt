package app.live.gift

import android.Manifest
import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.broadcast.GiftAnimationItem
import app.chat2.TwoAnimationBinding
import app.chat2.ViewComboBinding
import app.di.ServiceLocator
import app.room.mine.RoomCreateTest.Companion.fragments
import app.search.standIn
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.live.darling.R
import gift.GiftPanelFragment
import gift.GiftPanelTest
import gift.panel.GiftTabsFragment
import live.seat.RoomKickTest
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import start.StartApp
import stubs.server.StandInServer

/**
 * The room's owner, with 10 coins (a test's credit), sends a member a Rose from the member's card: the coins pay it, the
 * member's income gets it, and the room plays it (effect, banner, combo). A second Rose, from the bottom bar's gift button,
 * is over the balance: refused, the recharge guide opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.gift"])
class RoomGiftTest {
    @Test
    fun aGiftFromTheCardPlaysAndOneOverTheBalanceFromTheBarIsRefused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room, member, roomId, card) = RoomKickTest.openMemberCard(app, "GiftOwner1", "GiftPal1")
        val owner = ServiceLocator.getCurrentUserId()!!
        // The selected gift's icon pulses endlessly: frames come at the looper's pace, not all at once.
        ShadowChoreographer.setPaused(true)
        standIn("credit", owner, 10L)
        host.await { card.roomUserViewModel.nicknameState.value.takeIf { it == "GiftPal1" } }
        host.await { StartApp.tap(card.binding.interactionButton).takeIf { it } }
        sendFirstGift(host, fragments(room).first { it is RoomMicComponent }.childFragmentManager)
        host.await { StandInServer.logLines().firstOrNull { it == "uid $owner sends 1 x Rose to [$member] in room '$roomId': balance 0, incomes [$member=10]" } }
        // Pushed to the room's members: the banner names sender and receiver, the combo counts one, the effect's file plays.
        val overlay = fragments(room).first { it is GiftOverlayFragment } as GiftOverlayFragment
        val slot = host.await { overlay.binding.controlView.attributeConfigs.firstOrNull { (it.currentConfig as? GiftAnimationItem)?.run { title == "GiftOwner1" && caption == "GiftPal1" } == true } }
        // The banner shows sender, receiver and count whole inside its 68dp slot.
        val texts = slot.outerView.binding.run { listOf(nick, money, count) }
        host.await { texts.takeIf { t -> t.all { it.isShown && it.width > 0 } } }
        val box = IntArray(2).also { slot.getLocationInWindow(it) }
        for (text in texts) {
            val at = IntArray(2).also { text.getLocationInWindow(it) }
            assertTrue("${text.text} at ${at[1]}, slot ${box[1]}+${slot.height}", at[1] >= box[1] && at[1] + text.height <= box[1] + slot.height && at[0] + text.width <= box[0] + slot.width)
        }
        host.await { ((fragments(room).first { it is ComboComponent } as ComboComponent).binding as ViewComboBinding).combo.takeIf { it.comboTimestamp.value == 1L } }
        val effect = ((fragments(room).first { it is GiftEffectComponent } as GiftEffectComponent).binding as TwoAnimationBinding).frame
        host.await { (effect.getChildAt(0) as CustomSvgaView).curTask?.path }
        // The bar's gift button: the panel to the users on the seats; the balance is spent.
        val bar = fragments(room).first { it is BottomBarComponent } as BottomBarComponent
        host.await { StartApp.tap(bar.requireView().findViewById<View>(R.id.room_gift_button)!!).takeIf { it } }
        sendFirstGift(host, bar.childFragmentManager)
        host.await { room.supportFragmentManager.findFragmentByTag("recharge_dialog") }
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("Gift.SendGift") && it.contains("-> 30001") } }
    }

    /** The panel opened in [fm]: its first page's Rose cell tapped, to the preselected user, sent by a tap on Send. */
    private fun sendFirstGift(host: StartApp.Host, fm: FragmentManager) {
        val panel = host.await { fm.findFragmentByTag("GiftPanelFragment") as? GiftPanelFragment }
        host.await { panel.childFragmentManager.fragments.filterIsInstance<GiftTabsFragment>().singleOrNull()?.takeIf { it.viewModel.giftPanelData.value != null } }
        GiftPanelTest.pickAndSend(host, panel, "Rose")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
