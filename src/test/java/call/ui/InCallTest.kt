package call.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.call3.CallBalanceFragment
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import app.home.UserProfileFragment
import app.proto.CallEndReq
import app.proto.CallStartReq
import app.search.standIn
import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.live.app.ui.me.UserProfileActivity
import com.dalrarel.live.call.ui.CallActivity
import gift.GiftPanelTest
import gift.panel.GiftTabsFragment
import io.agora.rtc2.RtcEngine
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/**
 * A user with a minute's coins calls another from the profile; the other answers and joins the call's channel: the call
 * page shows, its tick charges the caller's minute, the low-balance bar counts the seconds left, a gift from its gift
 * button reaches the other side, and the other side's hang-up ends the call.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InCallTest {
    @Test
    fun answeredCallIsChargedTakesAGiftAndIsHungUpByThePeer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = PrivateChatTest.registeredMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val peer = standIn("user", "Mira") as Long
        standIn("credit", me, 70L)
        androidx.compose.material.v1_2.openProfile(peer, "chat", null)
        val profile = host.awaitScreen(UserProfileActivity::class.java)
        host.await { ((profile as UserProfileActivity).supportFragmentManager.fragments.first { it is UserProfileFragment } as UserProfileFragment).userInfo }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        host.await { StartApp.clickText(profile.window.decorView, app.getString(com.live.darling.R.string.ti)).takeIf { it } }
        val call = host.awaitScreen(CallActivity::class.java) as CallActivity
        val sid = host.await { StandInServer.logLines().firstOrNull { it.endsWith(" $me -> $peer started") } }.split(" ")[1]
        // The other user answers and its client joins the call's channel.
        standIn("callAs", peer, "Call.CallStart", CallStartReq(sid = sid, scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL, target_uid = me).encode())
        RtcEngine.remoteJoin("call_$sid", peer.toInt())
        val page = host.await { call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is CallFragment && it.isResumed } }
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("call $sid minute 1: $me pays 60, balance 10") } }
        val bar = page.childFragmentManager.fragments.first { it is CallBalanceFragment }
        host.await { StartApp.screenTexts(bar.requireView()).firstOrNull { Regex("\\d+s").matches(it) } }
        // A gift from the call's gift button: the panel's Rose cell tapped, sent to the other side.
        val gifts = page.childFragmentManager.fragments.filterIsInstance<app.call3.GiftPanelFragment>().single()
        host.await { StartApp.tap(gifts.binding.svgaImage).takeIf { it } }
        val panel = host.await { gifts.childFragmentManager.findFragmentByTag("GiftPanelFragment") as gift.GiftPanelFragment? }
        host.await { panel.childFragmentManager.fragments.filterIsInstance<GiftTabsFragment>().singleOrNull()?.viewModel?.giftPanelData?.value }
        GiftPanelTest.pickAndSend(host, panel, "Rose")
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("uid $me sends 1 x Rose to [$peer]") } }
        standIn("callAs", peer, "Call.CallEnd", CallEndReq(sid = sid, scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL, targetUid = me).encode())
        host.await { call.isFinishing.takeIf { it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
