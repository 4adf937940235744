/*
 * Drives a room the test user owns through locking and unlocking seat 3, and checks the result in
 * three places: the session's seat list, the server's answer to a member's seat request, and the
 * entries of the seat menu. A second account is made with standIn and entered into the room by
 * calling LiveRoom.Enter in its name, so its later LiveRoom.EnterSeat calls can be refused and
 * then accepted. Menus are reached through RoomSeatTest's helpers. Each change is waited for by
 * polling the seat list provider while host.settle lets the app run.
 */
package live.seat

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat2.ConstraintRecyclerBinding
import app.live.gift.RoomMicComponent
import app.proto.EnterRoomReq
import app.proto.EnterSeatReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.EnterRoomScene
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
import java.lang.reflect.InvocationTargetException

/** The owner locks a free seat from its menu: it shows locked and a member can't take it; unlocked, the member can. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.lock"])
class SeatLockTest {
    @Test
    fun ownerLocksASeatAMemberCannotTake() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // openOwnRoom returns the running host, which the waits below drive through settle and
        // await, and the room screen, whose fragments are searched for the mic component.
        val (host, room) = RoomCreateTest.openOwnRoom(app, "SeatLocker1")
        val mic = RoomCreateTest.fragments(room).first { it is RoomMicComponent } as RoomMicComponent
        val seats = (mic.binding as ConstraintRecyclerBinding).list
        val session = RoomManager.instance.currentSession as ViewModelHost
        // The same index 3 is used for the menu's adapter position, for this provider's seatList
        // and for the EnterSeatReq below, so all three refer to one seat.
        val provider = session.seatListProvider!!
        val roomId = session.roomInfoViewModel!!.roomId!!
        // standIn returns an untyped value, so the new account's id is cast to Long. The member
        // enters the room on the next line before asking for a seat, and the refusal below is
        // checked for the word "locked" rather than accepted as any failure.
        val member = standIn("user", "SeatTaker1") as Long
        standIn("callAs", member, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
        // The free seat's menu: lock.
        RoomSeatTest.chooseInSeatMenu(host, mic, 3, app.getString(R.string.o7))
        // Polls at most ten times, calling host.settle(1) only while the seat still reads
        // unlocked. If the lock has not arrived by then, the assertion after the loop fails.
        for (i in 1..10) if (!provider.seatList[3].getSeatInfo().seatLocked) host.settle(1)
        assertTrue(provider.seatList[3].getSeatInfo().seatLocked)
        val take = EnterSeatReq(roomId, 3, member).encode()
        // runCatching turns the server's refusal into a value instead of failing the test. As the
        // cast on the next line shows, it arrives wrapped in an InvocationTargetException whose
        // target carries the message. If the call succeeds, refused is null and the cast throws,
        // which fails the test.
        val refused = runCatching { standIn("callAs", member, "LiveRoom.EnterSeat", take) }.exceptionOrNull()
        assertTrue((refused as InvocationTargetException).targetException.message!!.contains("locked"))
        // The locked seat's menu offers no taking, only unlocking; unlocked, the member takes it.
        tapSeat(seats.findViewHolderForAdapterPosition(3)!!.itemView)
        // await repeats the block until it returns non-null: menu(mic) is kept only once its texts
        // include the qi entry, which is then asserted on and clicked.
        val locked = host.await { menu(mic).takeIf { app.getString(R.string.qi) in StartApp.screenTexts(it) } }
        // The sr entry must be absent from the locked seat's menu.
        assertFalse(app.getString(R.string.sr) in StartApp.screenTexts(locked))
        assertTrue(StartApp.clickText(locked, app.getString(R.string.qi)))
        // The reverse wait: loops only while the seat still reads locked, at most ten rounds.
        for (i in 1..10) if (provider.seatList[3].getSeatInfo().seatLocked) host.settle(1)
        assertFalse(provider.seatList[3].getSeatInfo().seatLocked)
        // Reuses the same encoded request that was refused before. It must now return without
        // throwing, or the test fails.
        standIn("callAs", member, "LiveRoom.EnterSeat", take)
    }

    /**
     * Starts the server once for the whole class, before the test opens the app.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
