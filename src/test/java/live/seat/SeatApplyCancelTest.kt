/*
 * The app's user, in a room another user owns, asks for seat 2 once the owner switches the room to
 * seats by application. The user then takes the request back by tapping the waiting sign on the
 * seat bar. That sign is the bar's left image: hidden before the request, visible after it, and
 * hidden again after the tap. The server log must record the cancellation.
 */
package live.seat

import android.Manifest
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat2.BannerBinding
import app.di.ServiceLocator
import app.live.gift.RoomSeatFragment
import app.proto.ChangeSeatPermReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.SeatPerm
import live.seat.RoomSeatTest.Companion.tapSeat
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
import com.live.darling.data.model.room.SeatPerm as SeatPermission

/** A member who asked for a seat sees the waiting sign; a tap on it takes the request back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.applycancel"])
class SeatApplyCancelTest {
    @Test
    fun memberTakesTheApplicationBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room, roomId, owner) = SeatApplyTest.othersRoom(app, "Cancel Corner")
        val session = RoomManager.instance.currentSession as ViewModelHost
        val bar = (RoomCreateTest.fragments(room).first { it is RoomSeatFragment } as RoomSeatFragment).binding as BannerBinding
        // No request yet (GetApplyEnterSeatStatus at entry): no waiting sign.
        assertEquals(View.GONE, bar.leftImage.visibility)
        // The permission change is made as the owner through the server; the next line waits until
        // the member's room detail reports it, so the seat tap comes only after.
        standIn("callAs", owner, "LiveRoom.ChangeSeatPerm", ChangeSeatPermReq(roomId, SeatPerm.SEAT_PERM_APPLY).encode())
        host.await { session.roomInfoViewModel?.roomDetail?.room_settings?.seat_perm?.takeIf { it == SeatPermission.SEAT_PERM_APPLY } }
        tapSeat(SeatApplyTest.seats(room).findViewHolderForAdapterPosition(2)!!.itemView)
        // Settles up to ten times until the sign shows; the assert fails if it never does.
        for (i in 1..10) if (bar.leftImage.visibility != View.VISIBLE) host.settle(1)
        assertEquals(View.VISIBLE, bar.leftImage.visibility)
        // The sign's tap takes the request back.
        host.await { StartApp.tap(bar.leftImage).takeIf { it } }
        val me = ServiceLocator.getCurrentUserId()!!
        // Settles up to ten times while the sign still shows after the tap.
        for (i in 1..10) if (bar.leftImage.visibility == View.VISIBLE) host.settle(1)
        assertEquals(View.GONE, bar.leftImage.visibility)
        // An exact match ties the cancellation to this user and this room.
        assertTrue(StandInServer.logLines().any { it == "user $me cancels the application of room $roomId" })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
