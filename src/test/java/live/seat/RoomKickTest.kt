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
import app.room.mine.RoomCreateTest.Companion.fragments
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.EnterRoomScene
import com.live.darling.R
import app.room.ui4.RoomUserCardFragment
import live.seat.RoomSeatTest.Companion.menu
import live.seat.RoomSeatTest.Companion.tapSeat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.StartApp
import stubs.server.StandInServer

/** The owner kicks a seated member out of the room from the member's card: the member leaves the room and the seat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.kick"])
class RoomKickTest {
    @Test
    fun ownerKicksAMemberOut() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "KickOwner1")
        val mic = fragments(room).first { it is RoomMicComponent } as RoomMicComponent
        val seats = (mic.binding as ConstraintRecyclerBinding).list
        val session = RoomManager.instance.currentSession as ViewModelHost
        val provider = session.seatListProvider!!
        val roomId = session.roomInfoViewModel!!.roomId!!
        val member = standIn("user", "KickedPal1") as Long
        standIn("callAs", member, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
        standIn("callAs", member, "LiveRoom.EnterSeat", EnterSeatReq(roomId, 3).encode())
        for (i in 1..10) if (provider.seatList[3].getSeatInfo().roomUserInfo == null) host.settle(1)
        // The member's seat menu opens the member's card; its kick button puts the member out.
        tapSeat(seats.findViewHolderForAdapterPosition(3)!!.itemView)
        host.settle(2)
        assertTrue(StartApp.clickText(menu(mic), app.getString(R.string.tj)))
        host.settle(2)
        val card = mic.childFragmentManager.findFragmentByTag("RoomUserDialog") as RoomUserCardFragment
        for (i in 1..10) if (card.roomUserViewModel.nicknameState.value != "KickedPal1") host.settle(1)
        card.binding.kickButton.performClick()
        for (i in 1..10) if (provider.seatList[3].getSeatInfo().roomUserInfo != null || ShadowToast.getTextOfLatestToast() != app.getString(R.string.tw)) host.settle(1)
        assertTrue(StandInServer.logLines().any { it.startsWith("user $member kicked out of room $roomId") })
        assertEquals(app.getString(R.string.tw), ShadowToast.getTextOfLatestToast())
        assertNull(provider.seatList[3].getSeatInfo().roomUserInfo)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
