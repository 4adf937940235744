package app.di.fragment

import android.app.Application
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.R
import com.dalrarel.live.wallet.ui.RechargeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import app.search.drawn
import app.search.openTab
import start.awaitScreen
import stubs.server.StandInServer

/**
 * The home (call) tab's match card (HomeFragment): a tap opens the call screen, which asks the server's match queue and,
 * with no coins to pay a match, offers the recharge guide; closing it ends the match.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeMatchCardTest {
    @Test
    fun matchCardWithoutCoinsOffersTheRechargeGuide() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        openTab(main, app.getString(R.string.am))
        host.await { StartApp.clickText(drawn(main), app.getString(R.string.u3)).takeIf { it } }
        val call = host.awaitScreen(CallActivity::class.java) as androidx.fragment.app.FragmentActivity
        // A match is paid by the minute and every balance is 0: the server refuses the queue (25400), the call screen
        // offers the recharge guide of the video match (after the new user's few seconds' wait).
        fun guide() = call.supportFragmentManager.findFragmentByTag("recharge_dialog") as RechargeDialog?
        for (i in 1..20) if (guide() == null) host.settle(1)
        assertEquals(RechargeDialog.RechargeScene.VIDEO_MATCH, guide()?.scene)
        val uid = ServiceLocator.getCurrentUserId()
        assertTrue(StandInServer.logLines().filter { "match" in it }.toString(), "match $uid: not enough coins" in StandInServer.logLines())
        // Closing the guide by the back key (the retain popup, when offered, shows once) ends the match: the app leaves
        // the server's queue and the call screen closes.
        val window = host.await { guide()!!.dialog?.takeIf { it.isShowing } }
        host.await { window.isShowing.takeIf { !it } ?: null.also { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } } }
        val left = { StandInServer.logLines().any { it.startsWith("ChatMatchSvc.Cancel uid=$uid ok") } }
        for (i in 1..15) if (!left()) host.settle(1)
        assertTrue(call.isFinishing)
        assertTrue(StandInServer.logLines().filter { "match" in it.lowercase() }.toString(), left())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
