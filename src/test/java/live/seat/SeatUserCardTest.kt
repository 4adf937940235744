/*
 * Opens someone else's room as a member through SeatApplyTest.othersRoom, taps the seat at
 * position 0 and waits for the user card dialog. The card is then checked three ways: its view
 * model's nickname, a successful LiveRoom.BatchGetRoomUser entry in the server log, and its
 * viewedUserId against the owner id that othersRoom returns.
 */
package live.seat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.live.gift.RoomMicComponent
import app.room.mine.RoomCreateTest
import app.room.ui4.RoomUserCardFragment
import live.seat.RoomSeatTest.Companion.tapSeat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** A member's tap on the owner's seat opens the owner's card, with the owner as the room answers them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.card"])
class SeatUserCardTest {
    @Test
    fun memberOpensTheSeatedOwnersCard() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The fourth value othersRoom returns is the owner's id, compared with the card at the
        // end.
        val (host, room, _, owner) = SeatApplyTest.othersRoom(app, "Card Corner")
        val mic = RoomCreateTest.fragments(room).first { it is RoomMicComponent } as RoomMicComponent
        // A tap on an item the list is still binding is lost: tap again until the card shows.
        var tapped = 0L
        // The block returns the card once a fragment tagged RoomUserDialog exists. Until then it
        // yields null, so await keeps polling, and it taps seat 0 at most once per 3000 ms. tapped
        // starts at 0, so the first pass always taps, because the current time minus 0 exceeds
        // 3000.
        val card = host.await {
            mic.childFragmentManager.findFragmentByTag("RoomUserDialog") as RoomUserCardFragment?
                ?: null.also { if (System.currentTimeMillis() - tapped > 3000) { tapped = System.currentTimeMillis(); tapSeat(SeatApplyTest.seats(room).findViewHolderForAdapterPosition(0)!!.itemView) } }
        }
        // The nickname may be filled in after the card shows, so it is polled up to ten times
        // before the equality check.
        for (i in 1..10) if (card.roomUserViewModel.nicknameState.value != "SeatOwner7") host.settle(1)
        assertEquals("SeatOwner7", card.roomUserViewModel.nicknameState.value)
        assertTrue(StandInServer.logLines().any { it.matches(Regex("LiveRoom.BatchGetRoomUser uid=\\d+ ok")) })
        assertEquals(owner, card.viewedUserId)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
