package app.room.ui4

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat2.ConstraintRecyclerBinding
import app.live.gift.RoomMicComponent
import app.room.mine.RoomCreateTest
import com.live.darling.R
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** In their room, the owner turns the seat score on from the more sheet: the server keeps it and the owner's seat shows its score. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui4.score"])
class RoomMicScoreTest {
    @Test
    fun ownerTurnsTheSeatScoreOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "ScoreOwner1")
        val seats = ((RoomCreateTest.fragments(room).first { it is RoomMicComponent } as RoomMicComponent).binding as ConstraintRecyclerBinding).list
        fun ownerSeat() = StartApp.screenTexts(seats.findViewHolderForAdapterPosition(0)!!.itemView)
        host.await { ownerSeat().takeIf { "ScoreOwner1" in it } }
        assertFalse("0" in ownerSeat())
        host.await { StartApp.tap(room.findViewById<View>(R.id.room_more_button)!!).takeIf { it } }
        val sheet = host.await { RoomCreateTest.fragments(room).firstOrNull { it is RoomMoreFragment } as RoomMoreFragment? }
        // Tapped again after 3 s without the server's answer (a sheet's items drop a tap within 200 ms of showing).
        fun on() = StandInServer.logLines().firstOrNull { it.matches(Regex("seat score of room \\d+ is on")) }
        host.await { on() ?: null.also { StartApp.clickText(sheet.requireDialog().window!!.decorView, app.getString(R.string.l4)); for (i in 1..3) if (on() == null) host.settle(1) } }
        host.await { ownerSeat().takeIf { "0" in it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
