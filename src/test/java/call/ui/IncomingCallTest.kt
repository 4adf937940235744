package call.ui

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.call.CallLifeController
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import app.proto.CallEndReq
import app.proto.CallStartReq
import app.proto.CallStartResp2
import app.proto.CallTickReq
import app.search.standIn
import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.live.call.model.CallState
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.R
import io.agora.rtc2.RtcEngine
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
 * A registered user with coins calls this one: the server pushes the call's start, the call screen opens on its incoming
 * page; the user declines one call and answers the next, each reaching the caller's call on the server; the answered
 * call's page replaces the incoming page, and the caller's hang-up ends the screen of this callee (no anchor).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomingCallTest {
    @Test
    fun incomingCallsAreDeclinedAndAnswered() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = PrivateChatTest.registeredMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val caller = standIn("user", "Mira") as Long
        standIn("credit", caller, 600L)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        for ((button, outcome) in listOf(R.id.calling_in_decline to "declined", R.id.calling_in_answer to "answered")) {
            host.await { (CallLifeController.callState == CallState.STATE_NONE).takeIf { it } }
            val start = CallStartReq(scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL, target_uid = me).encode()
            val sid = CallStartResp2.ADAPTER.decode(standIn("callAs", caller, "Call.CallStart", start) as ByteArray).sid
            val call = host.awaitScreen(CallActivity::class.java) as CallActivity
            val page = host.await {
                call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<CallingInFragment>().firstOrNull { it.isResumed }
            }
            host.await { StartApp.tap(page.requireView().findViewById<View>(button)!!).takeIf { it } }
            host.await { StandInServer.logLines().firstOrNull { "call $sid $outcome by $me" in it } }
        }
        // The caller's client joins the answered call: its page takes the incoming page's place. The caller pays a minute
        // and hangs up: the callee, no anchor, is due no income window, and its call screen ends.
        val sid = StandInServer.logLines().last { it.endsWith(" answered by $me") }.split(" ")[1]
        val call = host.awaitScreen(CallActivity::class.java) as CallActivity
        RtcEngine.remoteJoin("call_$sid", caller.toInt())
        fun pages() = call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        host.await { pages().firstOrNull { it is CallFragment && it.isResumed } }
        assertTrue(pages().none { it is CallingInFragment })
        standIn("callAs", caller, "Call.CallTick", CallTickReq(sid = sid).encode())
        standIn("callAs", caller, "Call.CallEnd", CallEndReq(sid = sid, scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL, targetUid = me).encode())
        host.await { call.isFinishing.takeIf { it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
