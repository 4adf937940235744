/*
 * Has the owner of a freshly opened room mute seat 4 through its menu and then unmute it, reading
 * each result from the session's seat list provider. Success is judged from the seat's seatMuted
 * flag, then from the server log, which must show a Notify push delivered to one user over one
 * link. Each menu choice goes through RoomSeatTest.chooseInSeatMenu, and each wait is a bounded
 * poll of at most ten host.settle(1) calls.
 */
package live.seat

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat2.ConstraintRecyclerBinding
import app.live.gift.RoomMicComponent
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.viewmodel.ViewModelHost
import com.live.darling.R
import live.seat.RoomSeatTest.Companion.menu
import live.seat.RoomSeatTest.Companion.tapSeat
import org.junit.Assert.assertFalse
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

/** The owner mutes a seat from its menu (the room's members hear it over their long links) and unmutes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.mute"])
class SeatMuteTest {
    @Test
    fun ownerMutesAndUnmutesASeat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "SeatMuter1")
        val mic = RoomCreateTest.fragments(room).first { it is RoomMicComponent } as RoomMicComponent
        val seats = (mic.binding as ConstraintRecyclerBinding).list
        val provider = (RoomManager.instance.currentSession as ViewModelHost).seatListProvider!!
        // MuteSeat answers nothing: the muted seat shows from the seat list the server pushes.
        RoomSeatTest.chooseInSeatMenu(host, mic, 4, app.getString(R.string.xf))
        // Calls settle only while the flag is still false, so it costs nothing once the pushed
        // list has been applied. Ten rounds is the limit before the assertion decides.
        for (i in 1..10) if (!provider.seatList[4].getSeatInfo().seatMuted) host.settle(1)
        assertTrue(provider.seatList[4].getSeatInfo().seatMuted)
        // The pattern accepts any digits for the uid but requires exactly "1 link(s)", so it
        // checks the delivery count, not which member received the push.
        assertTrue(StandInServer.logLines().any { it.matches(Regex("push api.darling.Notify to uid=\\d+ on 1 link\\(s\\)")) })
        // The muted seat's menu offers unmuting.
        RoomSeatTest.chooseInSeatMenu(host, mic, 4, app.getString(R.string.w6))
        // Mirrors the first wait: loops while the flag is still true.
        for (i in 1..10) if (provider.seatList[4].getSeatInfo().seatMuted) host.settle(1)
        assertFalse(provider.seatList[4].getSeatInfo().seatMuted)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
