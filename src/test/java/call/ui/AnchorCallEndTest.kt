/*
 * Makes the registered user an anchor, has another user with 600 coins call it through the server,
 * answers, brings the caller into the channel, lets one tick pay and hangs up, then waits for the
 * income window to show 60. Each step waits through host.await on the server log or the screen
 * before the next step acts.
 */
package call.ui

import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import account.UserInfoCenter
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import app.proto.CallStartReq
import app.proto.CallStartResp2
import app.proto.CallTickReq
import app.search.standIn
import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.R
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
 * An anchor answers the call of a user with coins, whose tick pays the first minute; the anchor hangs up: the call's end
 * shows the anchor the income window with the minute's coins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnchorCallEndTest {
    @Test
    fun anAnchorHangsUpAndSeesTheCallsIncome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only the host from registeredMain's pair is used.
        val (host, _) = PrivateChatTest.registeredMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        standIn("anchor", me)
        // The anchor flag is set on the server; the wait lasts until the app's user info shows it,
        // before any call comes in.
        host.await { UserInfoCenter.userInfoState.value?.takeIf { it.isAnchor } }
        val caller = standIn("user", "Mira") as Long
        standIn("credit", caller, 600L)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val start = CallStartReq(scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL, target_uid = me).encode()
        // The caller's CallStart goes through the server, whose reply gives the sid that later
        // requests and log matches use.
        val sid = CallStartResp2.ADAPTER.decode(standIn("callAs", caller, "Call.CallStart", start) as ByteArray).sid
        val call = host.awaitScreen(CallActivity::class.java) as CallActivity
        fun pages() = call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        // Waits for the resumed incoming page, then taps its answer button until the tap is taken.
        host.await { pages().filterIsInstance<CallingInFragment>().firstOrNull { it.isResumed } }
            .requireView().findViewById<View>(R.id.calling_in_answer)!!.let { v -> host.await { StartApp.tap(v).takeIf { it } } }
        // The server log confirms that the answer reached this sid from this user.
        host.await { StandInServer.logLines().firstOrNull { "call $sid answered by $me" in it } }
        // Joins the caller to channel "call_<sid>" as uid caller.toInt(), after which the in-call
        // page is awaited.
        RtcEngine.remoteJoin("call_$sid", caller.toInt())
        val page = host.await { pages().filterIsInstance<CallFragment>().firstOrNull { it.isResumed } }
        // One tick from the caller pays the first minute, the 60 coins the window later shows.
        standIn("callAs", caller, "Call.CallTick", CallTickReq(sid = sid).encode())
        host.await { StartApp.tap(page.binding.icon).takeIf { it } }
        // Tapping the page's icon opens the close_dialog; clicking the text of string t6 in its
        // window hangs up.
        host.await {
            (page.childFragmentManager.findFragmentByTag("close_dialog") as DialogFragment?)?.dialog?.window?.decorView
                ?.let { StartApp.clickText(it, app.getString(R.string.t6)) }?.takeIf { it }
        }
        // The call's end shows CallEndDialog under tag revenue_dialog, and the test ends once its
        // window shows 60.
        val summary = host.await { call.supportFragmentManager.findFragmentByTag("revenue_dialog") as CallEndDialog? }
        host.await { summary.dialog?.window?.decorView?.takeIf { "60" in StartApp.screenTexts(it) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
