package app.room.ui4

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.room.mine.RoomCreateTest
import com.live.darling.R
import com.live.darling.design.dialog.share.ShareDialogFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** In their room, the owner opens the more sheet from the bottom bar: its share opens the room's share sheet (its copy asks for the room's link), its music the room's music panel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui4.more"])
class RoomMoreSheetTest {
    @Test
    fun moreSheetSharesTheRoomAndOpensItsMusic() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "MoreOwner1")
        host.await { StartApp.tap(room.findViewById<View>(R.id.room_more_button)!!).takeIf { it } }
        val sheet = host.await { RoomCreateTest.fragments(room).firstOrNull { it is RoomMoreFragment } as RoomMoreFragment? }
        // Each item is tapped again until its effect shows (a sheet's items drop a tap within 200 ms of showing).
        fun <T : Any> tap(window: () -> View, label: Int, effect: () -> T?): T = host.await { effect() ?: null.also { StartApp.clickText(window(), app.getString(label)) } }
        val sheetView = { sheet.requireDialog().window!!.decorView }
        val share = tap(sheetView, R.string.dw) { sheet.childFragmentManager.fragments.firstOrNull { it is ShareDialogFragment } as ShareDialogFragment? }
        tap({ share.requireDialog().window!!.decorView }, R.string.ay) { StandInServer.logLines().firstOrNull { it.matches(Regex("share of room \\d+ \\(room\\) by .*")) } }
        tap(sheetView, R.string.s4) { sheet.childFragmentManager.fragments.firstOrNull { it is LiveRoomMusicDialog } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
