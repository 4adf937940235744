/*
 * Checks that making the room private reaches both the server and the page. openSettings supplies
 * the host, the room and a getter for the settings sheet's view. The permission row opens
 * RoomPermissionFragment, and an option tapped there must appear in StandInServer's log before the
 * row's label is checked. Blocks passed to host.await return null to mean "not yet".
 */
package app.room.ui4

import androidx.fragment.app.DialogFragment
import app.room.mine.RoomCreateTest.Companion.fragments
import app.room.ui5.RoomSettingsTest.Companion.awaitIn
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

/** The owner makes the room private from its settings' permission row: the server keeps it and the row shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui4.perm"])
class RoomPermissionTest {
    @Test
    fun ownerMakesTheRoomPrivate() {
        val (host, room, page) = openSettings("PermOwner1")
        // The row is expected on the page at once, so this is a plain assert rather than a wait.
        assertTrue(StartApp.clickText(page(), room.getString(R.string.s1)))
        // last picks the newest RoomPermissionFragment; the tap repeats until clickText reports
        // the option was found.
        host.await { StartApp.clickText((fragments(room).last { it is RoomPermissionFragment } as DialogFragment).requireDialog().window!!.decorView, room.getString(R.string.w_)).takeIf { it } }
        // Only the line's ending is matched, so any room or user prefix in the log line is
        // accepted.
        host.await { StandInServer.logLines().any { it.endsWith("permission is 20") }.takeIf { it } }
        // The row is checked only after the server has logged the change.
        awaitIn(host, page(), room.getString(R.string.mr))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
