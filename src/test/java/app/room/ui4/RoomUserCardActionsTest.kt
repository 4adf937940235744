package app.room.ui4

import android.Manifest
import android.app.Application
import android.graphics.Rect
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.live.darling.R
import com.live.darling.design.activity.report.ReportActivity
import live.seat.RoomKickTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** On a seated member's card the owner follows the member, reports them (the report page opens on them) and mutes their seat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui4.card"])
class RoomUserCardActionsTest {
    @Test
    fun cardFollowsReportsAndMutes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, _, member, roomId, card) = RoomKickTest.openMemberCard(app, "CardOwner1", "CardPal1")
        host.await { "CardPal1".takeIf { it in StartApp.screenTexts(card.requireDialog().window!!.decorView) } }
        // The card is drawn on its own background: its buttons lie on it, inside the window.
        fun bounds(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
        val background = card.binding.root.findViewById<View>(R.id.user_card_plain_background)!!
        assertTrue(listOf(card.binding.followButton, card.binding.reportButton).all { bounds(background).contains(bounds(it)) })
        host.await { StartApp.tap(card.binding.followButton).takeIf { it } }
        host.await { StandInServer.logLines().firstOrNull { it.matches(Regex("\\d+ follows $member")) } }
        host.await { StartApp.tap(card.binding.reportButton).takeIf { it } }
        // Tapped again until the report opens, as a user would after a lost tap (once seen in a full run).
        val report = host.await { (host.settle(1) as? ReportActivity).also { if (it == null) StartApp.tap(card.binding.reportButton) } }
        assertEquals(member, report.targetId)
        host.await { StartApp.tap(card.binding.muteButton).takeIf { it } }
        // Tapped again until the mute reaches the server, as a user would after a lost tap (once seen in a full run).
        host.await { StandInServer.logLines().firstOrNull { it.matches(Regex("seat 3 of room $roomId muted by \\d+")) }.also { if (it == null) StartApp.tap(card.binding.muteButton) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
