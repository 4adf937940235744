package call.ui

import android.app.Application
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.di.ServiceLocator
import app.proto.JoinReq
import app.search.drawn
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
 * screen's match page, whose exit button it taps once to leave the match), the other from its own; the server matches
 * the two, pushes each the other, and the match-success chat shows the other user.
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
        fun joinMatch(times: Int): Pair<CallActivity, Fragment> {
            host.await { StartApp.clickText(drawn(main), app.getString(R.string.u3)).takeIf { it } }
            val call = host.awaitScreen(CallActivity::class.java) as CallActivity
            val page = host.await { call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is MatchingFragment } }
            host.await { StandInServer.logLines().count { it == "match queue [$me]" }.takeIf { it == times } }
            return call to page
        }
        // The match page's exit button leaves the match: the app leaves the server's queue and the call screen closes.
        val (first, page) = joinMatch(1)
        page.requireView().findViewById<android.view.View>(R.id.vh)!!.let { v -> host.await { StartApp.tap(v).takeIf { it } } }
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("ChatMatchSvc.Cancel uid=$me ok") } }
        host.await { first.isFinishing.takeIf { it } }
        host.resumeBelowFinished()
        joinMatch(2)
        // The other user joins the queue from its own match card: the server matches the two and pushes each the other.
        standIn("callAs", peer, "ChatMatchSvc.Join", JoinReq(scene = JoinMatchScene.JOIN_MATCH_SCENE_NORMAL).encode())
        host.await { StandInServer.logLines().firstOrNull { it.matches(Regex("match .*: $peer and $me")) } }
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("push api.darling.Notify to uid=$peer") } }
        val chat = host.awaitScreen(ChatMatchActivity::class.java)
        host.await { StartApp.screenTexts(chat.window.decorView).firstOrNull { "Mira" in it } }
        // Its headline shows whole within the window; a first message sent from it closes it.
        val headline = app.getString(R.string.l8, "Mira")
        host.await { nodeBounds(drawn(chat), headline)?.takeIf { it.top >= 0f && it.height > 0f } }
        PrivateChatTest.sendText(host, chat, "Hi Mira")
        host.await { chat.isFinishing.takeIf { it } }
    }

    /** The window bounds of the Compose node under [view] that shows [text], unclipped. */
    private fun nodeBounds(view: android.view.View, text: String): androidx.compose.ui.geometry.Rect? {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { find(it) }
        fun walk(v: android.view.View): SemanticsNode? = when (v) {
            is ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode)
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(view)?.let { androidx.compose.ui.geometry.Rect(it.positionInWindow, it.size.toSize()) }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
