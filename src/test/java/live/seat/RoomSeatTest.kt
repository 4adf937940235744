package live.seat

import android.Manifest
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat2.ConstraintRecyclerBinding
import app.live.gift.RoomMicComponent
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.viewmodel.ViewModelHost
import com.live.darling.R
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

/** In their room, the owner taps a free seat and takes it from the seat menu, then leaves it from their own seat's menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.test"])
class RoomSeatTest {
    @Test
    fun ownerTakesASeatAndLeavesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "SeatOwner1")
        val mic = RoomCreateTest.fragments(room).first { it is RoomMicComponent } as RoomMicComponent
        val seats = (mic.binding as ConstraintRecyclerBinding).list
        val provider = (RoomManager.instance.currentSession as ViewModelHost).seatListProvider!!
        // A tap on seat 3, then the menu's "take the seat".
        RoomSeatTest.chooseInSeatMenu(host, mic, 3, app.getString(R.string.sr))
        host.await { provider.seatList[3].getSeatInfo().roomUserInfo }
        assertEquals("SeatOwner1", provider.seatList[3].getSeatInfo().roomUserInfo?.baseUser?.core?.nickname)
        assertTrue(StandInServer.logLines().any { it.matches(Regex("user \\d+ on seat 3 of room \\d+")) })
        // Their own seat's menu leaves it.
        RoomSeatTest.chooseInSeatMenu(host, mic, 3, app.getString(R.string.eo))
        host.await { (provider.seatList[3].getSeatInfo().roomUserInfo == null).takeIf { it } }
        assertEquals(null, provider.seatList[3].getSeatInfo().roomUserInfo)
        assertTrue(StandInServer.logLines().any { it.matches(Regex("user \\d+ left seat 3 of room \\d+")) })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** The seat menu the last seat tap opened. */
        fun menu(mic: RoomMicComponent): View =
            (mic.childFragmentManager.findFragmentByTag("mic_op_dialog") as SeatMenuDialog).requireDialog().window!!.decorView

        /**
         * Taps seat [index], then the item [label] of the seat menu it opens. A tap on an item the list is still
         * rebinding is lost or opens the old state's menu: that menu is closed and the seat tapped again.
         */
        fun chooseInSeatMenu(host: StartApp.Host, mic: RoomMicComponent, index: Int, label: String) {
            var tapped = 0L
            host.await {
                val open = mic.childFragmentManager.findFragmentByTag("mic_op_dialog") as SeatMenuDialog?
                when {
                    open != null && StartApp.clickText(menu(mic), label) -> true
                    open != null -> null.also { if (StartApp.screenTexts(menu(mic)).isNotEmpty()) open.dismiss() }
                    System.currentTimeMillis() - tapped > 3000 -> null.also {
                        tapped = System.currentTimeMillis()
                        tapSeat((mic.binding as ConstraintRecyclerBinding).list.findViewHolderForAdapterPosition(index)!!.itemView)
                    }
                    else -> null
                }
            }
        }

        /** A tap on the seat item: a touch at its centre. */
        fun tapSeat(item: View) = assertTrue(StartApp.tap(item))
    }
}
