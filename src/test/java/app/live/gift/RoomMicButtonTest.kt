/*
 * Checks that the bottom bar's mic image follows the owner's seat in their own room. It opens the
 * room with record-audio permission granted, then takes the RoomMicComponent, the session's
 * seat-list provider and the bar's image. The local seatAction picks a label from seat 3's menu
 * and settles the host until both of these match before it asserts the visibility: whether the
 * provider has a user on seat 3, and the button's visibility. The two calls depend on their order,
 * because the second leaves the seat that the first takes.
 */
package app.live.gift

import android.Manifest
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat2.ConstraintRecyclerBinding
import app.chat2.SvgaRoomBinding
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.viewmodel.ViewModelHost
import com.live.darling.R
import live.seat.RoomSeatTest.Companion.menu
import live.seat.RoomSeatTest.Companion.tapSeat
import live.seat.RoomSeatTest
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** In their room, the owner moves to another seat and leaves it: the bottom bar's mic button follows (shown on a seat, hidden off all). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.mic"])
class RoomMicButtonTest {
    @Test
    fun micButtonFollowsTheOwnersSeat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "MicOwner1")
        val mic = RoomCreateTest.fragments(room).first { it is RoomMicComponent } as RoomMicComponent
        val seats = (mic.binding as ConstraintRecyclerBinding).list
        val provider = (RoomManager.instance.currentSession as ViewModelHost).seatListProvider!!
        val button = ((RoomCreateTest.fragments(room).first { it is BottomBarComponent } as BottomBarComponent).binding as SvgaRoomBinding).image
        // The owner moves to seat 3 (the button stays), then leaves it: off every seat, the button hides.
        fun seatAction(label: Int, shown: Int) {
            RoomSeatTest.chooseInSeatMenu(host, mic, 3, app.getString(label))
            val seated = label == R.string.sr
            // The loop settles at most 10 times while either condition is off. The assert below
            // therefore reads the visibility once seat 3's roomUserInfo agrees with seated, or
            // once the retries run out.
            for (i in 1..10) if ((provider.seatList[3].getSeatInfo().roomUserInfo != null) != seated || button.visibility != shown) host.settle(1)
            assertEquals(shown, button.visibility)
        }
        seatAction(R.string.sr, View.VISIBLE)
        seatAction(R.string.eo, View.GONE)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
