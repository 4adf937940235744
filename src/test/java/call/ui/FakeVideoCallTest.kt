/*
 * Registers a user without giving it coins, adds another user, puts HomeFragment over the main
 * screen and clicks its match text, then waits on the call screen for a RechargeDialog. The
 * assertions check the dialog's scene and the server log's fake-call tick and guide-video end, and
 * print the filtered log if any of them fails.
 */
package call.ui

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import app.di.fragment.HomeFragment
import app.search.standIn
import com.dalrarel.live.call.ui.CallActivity
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The match card of a user with no coins, while another user has a guide video: the server's call strategy plays that
 * video on the call screen free for its seconds (FakeCall.FakeCallTick), then the app ends it (FakeCall.FakeCallEnd) and
 * offers the recharge guide of the fake video.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FakeVideoCallTest {
    @Test
    fun matchWithoutCoinsPlaysAGuideVideoThenOffersTheRecharge() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // No credit is given to this user, so it starts the match with no coins.
        val (host, main) = PrivateChatTest.registeredMain(app)
        val anchor = standIn("user", "Mira") as Long
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        (main as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        host.await { StartApp.clickText(main.window.decorView, app.getString(R.string.u3)).takeIf { it } }
        val call = host.awaitScreen(CallActivity::class.java) as FragmentActivity
        // The recharge guide is looked for among the child fragments of each fragment on the call
        // screen.
        fun guide() = call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<RechargeDialog>().firstOrNull()
        // All 30 passes run, but each settles only while the guide is missing; if it never shows,
        // nothing fails here and the assertions report it.
        for (i in 1..30) if (guide() == null) host.settle(1)
        val uid = ServiceLocator.getCurrentUserId()
        // Only guide and FakeCall lines are kept; each assertion prints them as its failure
        // message.
        val log = StandInServer.logLines().filter { "guide" in it || "FakeCall" in it }
        assertEquals(log.toString(), RechargeDialog.RechargeScene.VIDEO_MATCH_FAKE_VIDEO, guide()?.scene)
        // The tick must have succeeded for this uid, and the guide video from the other user to
        // this one must have ended.
        assertTrue(log.toString(), log.any { it.startsWith("FakeCall.FakeCallTick uid=$uid ok") })
        assertTrue(log.toString(), log.any { it.startsWith("guide video $anchor to $uid ended") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
