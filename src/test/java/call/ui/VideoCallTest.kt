/*
 * Walks the app from a registered main screen to a peer's profile, grants camera and microphone,
 * and taps the profile's call button. It then waits until CallActivity has a resumed
 * VideoCallWaitingFragment, taps that page's hang-up view, and polls StandInServer's log for a
 * line saying the call to the peer was cancelled. Each step goes through host.await, whose lambdas
 * give null until their condition holds, so screens, fragments and taps happen in order.
 * StandInServer is started once for the class by host().
 */
package call.ui

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.home.UserProfileFragment
import com.dalrarel.live.app.ui.me.UserProfileActivity
import com.dalrarel.live.call.ui.CallActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** A user's profile calls them: the call screen opens on the page that waits for their answer; hanging up there cancels the call on the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["call.ui.videocall"])
class VideoCallTest {
    @Test
    fun profileCallWaitsAndHangsUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = PrivateChatTest.registeredMain(app)
        val peer = PrivateChatTest.otherAccount(host)
        androidx.compose.material.v1_2.openProfile(peer, "chat", null)
        val profile = host.awaitScreen(UserProfileActivity::class.java)
        // Waits until the profile's UserProfileFragment has a non-null userInfo, so the call
        // button is not tapped on a profile that has not loaded.
        host.await { ((profile as UserProfileActivity).supportFragmentManager.fragments.first { it is UserProfileFragment } as UserProfileFragment).userInfo }
        // The user grants the camera and microphone the call asks for; then the profile's video button.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        // clickText gives a Boolean, and takeIf turns false into null, so await keeps clicking
        // until one click lands.
        host.await { StartApp.clickText(profile.window.decorView, app.getString(com.live.darling.R.string.ti)).takeIf { it } }
        val call = host.awaitScreen(CallActivity::class.java) as CallActivity
        // The call pages sit in child fragment managers of the activity's fragments, so one level
        // is flattened before the resumed waiting page is looked for.
        val pages = host.await { call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.takeIf { p -> p.any { it is VideoCallWaitingFragment && it.isResumed } } }
        // The waiting page's hang-up button.
        pages.first { it is VideoCallWaitingFragment }.requireView().findViewById<View>(com.live.darling.R.id.y2)!!.let { v -> host.await { StartApp.tap(v).takeIf { it } } }
        // The log is read again on each call, so the check sees lines that arrive later.
        val cancelled = { StandInServer.logLines().any { " -> $peer cancelled" in it } }
        // Settles at most 15 rounds and stops as soon as the cancel line appears.
        for (i in 1..15) if (!cancelled()) host.settle(1)
        // On failure, the message lists every log line containing "call" (case-insensitive), to
        // show what did reach the server.
        assertTrue(StandInServer.logLines().filter { "call" in it.lowercase() }.toString(), cancelled())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
