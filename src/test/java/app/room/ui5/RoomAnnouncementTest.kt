/*
 * Changes the announcement with the shared settings helpers. openSettings opens the sheet, the
 * announcement row is clicked, and edit types the text and confirms it. Both the server's log and
 * the page are then checked.
 */
package app.room.ui5

import app.room.ui5.RoomSettingsTest.Companion.awaitIn
import app.room.ui5.RoomSettingsTest.Companion.edit
import app.room.ui5.RoomSettingsTest.Companion.openSettings
import com.live.darling.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The owner edits the room's announcement from its settings; the server keeps it as the room's intro, and the page shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.announcement"])
class RoomAnnouncementTest {
    @Test
    fun ownerEditsTheAnnouncement() {
        val (host, room, page) = openSettings("SettingsOwner2")
        // Clicking the row opens RoomInfoEditDialog, which edit expects to find open.
        assertTrue(StartApp.clickText(page(), room.getString(R.string.up)))
        edit(host, room, "Welcome all")
        // The server keeps the announcement as the room's intro, so its log line names intro.
        host.await { StandInServer.logLines().any { it.endsWith("intro is now 'Welcome all'") }.takeIf { it } }
        // awaitIn allows the page time to show the new text.
        awaitIn(host, page(), "Welcome all")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
