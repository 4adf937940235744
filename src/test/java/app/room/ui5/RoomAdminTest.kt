/*
 * Makes a member an admin from the member's card, then confirms it through the settings.
 * RoomKickTest.openMemberCard seats a second user and opens that user's card for the owner. The
 * card's button is tapped until the server logs the admin grant. The card is then dismissed, and
 * the settings are reached through the title bar's room id and the followers sheet's admin item.
 * Finally the admin list opened there must name the member and show a count of one.
 */
package app.room.ui5

import android.Manifest
import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.live.gift.RoomInfoFragment
import app.room.mine.RoomCreateTest.Companion.fragments
import com.live.darling.R
import live.seat.RoomKickTest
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

/** The owner makes a seated member an admin from the member's card; the settings' admin list shows them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.admin"])
class RoomAdminTest {
    @Test
    fun ownerMakesAMemberAdmin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The member's seat menu opens the member's card; its admin button (the viewer's) makes them admin.
        val (host, room, member, roomId, card) = RoomKickTest.openMemberCard(app, "AdminOwner1", "AdminPal1")
        // micButton is the card's admin button for this viewer; the wait lasts until it shows the
        // R.string.u8 label, then the tap repeats until it lands.
        host.await { card.binding.micButton.takeIf { it.text == app.getString(R.string.u8) } }.let { v -> host.await { StartApp.tap(v).takeIf { it } } }
        // The exact line, naming both member and room, ties the grant to this member in this room.
        host.await { StandInServer.logLines().contains("user $member is an admin of room $roomId").takeIf { it } }
        // The settings' admin row opens the admin list, which the room answers.
        card.dismiss()
        (fragments(room).first { it is RoomInfoFragment } as RoomInfoFragment).binding.roomId.let { v -> host.await { StartApp.tap(v).takeIf { it } } }
        // Dismissing the card above leaves the title bar's room id free to tap, which opens this
        // sheet.
        val sheet = host.await { fragments(room).first { it is RoomFollowersFragment } as DialogFragment }
        RoomSettingsTest.awaitIn(host, sheet.requireDialog().window!!.decorView, app.getString(R.string.x0))
        // The admin item may lie below the window, so it is tapped through tapScrolled, which
        // drags the sheet until clickText finds it.
        RoomSettingsTest.tapScrolled(host, sheet.requireDialog().window!!.decorView, app.getString(R.string.x0))
        // The admin list is a child dialog of RoomSettingsFragment tagged "admin", so it is found
        // through that fragment's childFragmentManager.
        val settings = host.await { fragments(room).first { it is RoomSettingsFragment } as RoomSettingsFragment }
        // A getter, so the dialog's window is fetched afresh on each call rather than once here.
        val list: () -> View = { (settings.childFragmentManager.findFragmentByTag("admin") as DialogFragment).requireDialog().window!!.decorView }
        RoomSettingsTest.awaitIn(host, host.await { list() }, "AdminPal1")
        // The expected title is built from the same plural-free resource with 1, so exactly one
        // admin must be counted.
        assertTrue(app.getString(R.string.list_title_count, 1) in StartApp.screenTexts(list()))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
