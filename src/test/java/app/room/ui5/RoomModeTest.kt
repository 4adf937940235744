package app.room.ui5

import app.live.gift.RoomMicComponent
import app.room.mine.RoomCreateTest.Companion.fragments
import app.live.room.ConnectedState
import app.live.room.ModeListState
import app.room.ui4.RoomModeFragment
import app.room.ui5.RoomSettingsTest.Companion.awaitIn
import app.room.ui5.RoomSettingsTest.Companion.openSettings
import com.live.darling.R
import com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager.Partner10MicLayoutManager
import app.chat2.ConstraintRecyclerBinding
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The owner picks another room mode from the settings' mode row; the server keeps it, the row shows it and the seats take its layout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.mode"])
class RoomModeTest {
    @Test
    fun ownerChangesTheRoomMode() {
        val (host, room, page) = openSettings("ModeOwner1")
        awaitIn(host, page(), "Chat")
        assertTrue(StartApp.clickText(page(), room.getString(R.string.lu)))
        // The sheet loads the modes; its grid (LazyRow and HorizontalPager) composes none of them in this host,
        // so the mode a tap would pick is confirmed as the sheet's OK does: the view model's config, then ConnectedState.
        val modes = host.await { fragments(room).first { it is RoomModeFragment } as RoomModeFragment }.roomModeViewModel
        modes.configState.value = host.await { modes.modeState.value as? ModeListState }.modeConfigs.flatMap { it.roomModeConfigs }.first { it.name == "Party" }
        modes.dispatchEvent(ConnectedState.INSTANCE)
        host.await { StandInServer.logLines().any { it.endsWith("mode is now 'Party'") }.takeIf { it } }
        awaitIn(host, page(), "Party")
        val seats = (fragments(room).first { it is RoomMicComponent } as RoomMicComponent).binding as ConstraintRecyclerBinding
        for (i in 1..10) if (seats.list.layoutManager !is Partner10MicLayoutManager) host.settle(1)
        assertTrue(seats.list.layoutManager is Partner10MicLayoutManager)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
