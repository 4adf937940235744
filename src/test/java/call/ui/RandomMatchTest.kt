package call.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import app.proto.JoinReq
import app.search.openTab
import app.search.standIn
import com.dalrarel.biz.proto.JoinMatchScene
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.R
import com.live.darling.libs.chat.ui.ChatMatchActivity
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
 * Two registered users with coins join the random match: this one from the home (call) tab's match card (the call
 * screen's match page), the other from its own; the server matches the two, pushes each the other, and the match-success
 * chat shows the other user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RandomMatchTest {
    @Test
    fun twoUsersWithCoinsAreMatchedFromTheMatchCard() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val peer = standIn("user", "Mira") as Long
        for (uid in listOf(me, peer)) standIn("credit", uid, 600L)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        openTab(main, app.getString(R.string.am))
        host.await { StartApp.clickText(main.window.decorView, app.getString(R.string.u3)).takeIf { it } }
        val call = host.awaitScreen(CallActivity::class.java) as CallActivity
        host.await { call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is MatchFragment2 } }
        host.await { StandInServer.logLines().firstOrNull { it == "match queue [$me]" } }
        // The other user joins the queue from its own match card: the server matches the two and pushes each the other.
        standIn("callAs", peer, "ChatMatchSvc.Join", JoinReq(scene = JoinMatchScene.JOIN_MATCH_SCENE_NORMAL).encode())
        host.await { StandInServer.logLines().firstOrNull { it.matches(Regex("match .*: $peer and $me")) } }
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("push api.darling.Notify to uid=$peer") } }
        val chat = host.awaitScreen(ChatMatchActivity::class.java)
        host.await { StartApp.screenTexts(chat.window.decorView).firstOrNull { "Mira" in it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
