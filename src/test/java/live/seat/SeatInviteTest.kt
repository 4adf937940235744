package live.seat

import android.Manifest
import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.chat2.ConstraintRecyclerBinding
import app.live.gift.RoomMicComponent
import app.proto.AcceptSeatInvitationReq
import app.proto.EnterRoomReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.EnterRoomScene
import com.live.darling.R
import live.seat.RoomSeatTest.Companion.menu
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

/**
 * The owner invites a member to a free seat from its menu (the room's online list), the member accepts and shows
 * on the seat, and the owner kicks them off it from that seat's menu.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.invite"])
class SeatInviteTest {
    @Test
    fun ownerInvitesAMemberAndKicksThemOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "SeatHost1")
        val mic = RoomCreateTest.fragments(room).first { it is RoomMicComponent } as RoomMicComponent
        val seats = (mic.binding as ConstraintRecyclerBinding).list
        val session = RoomManager.instance.currentSession as ViewModelHost
        val provider = session.seatListProvider!!
        val roomId = session.roomInfoViewModel!!.roomId!!
        val guest = standIn("user", "SeatGuest1") as Long
        standIn("callAs", guest, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
        // Seat 5's menu: invite, then the guest's row in the online list.
        RoomSeatTest.chooseInSeatMenu(host, mic, 5, app.getString(R.string.kt))
        val online = host.await { (mic.childFragmentManager.findFragmentByTag("online_list") as DialogFragment).requireDialog().window!!.decorView.takeIf { StartApp.screenTexts(it).contains("SeatGuest1") } }
        // The invite button's clicks are throttled, so a click too soon after the menu's may be dropped: the user clicks again.
        host.await {
            StandInServer.logLines().any { it.matches(Regex("user $guest invited to seat 5 of room $roomId by \\d+")) }.takeIf { it }
                ?: null.also { StartApp.clickText(online, app.getString(R.string.eu)) }
        }
        // The guest accepts: the owner's room shows them on seat 5 (the pushed seat list).
        standIn("callAs", guest, "LiveRoom.AcceptSeatInvitation", AcceptSeatInvitationReq(roomId, 5).encode())
        host.await { provider.seatList[5].getSeatInfo().roomUserInfo }
        assertEquals("SeatGuest1", provider.seatList[5].getSeatInfo().roomUserInfo?.baseUser?.core?.nickname)
        // The owner's menu of the guest's seat: kick off the seat.
        RoomSeatTest.chooseInSeatMenu(host, mic, 5, app.getString(R.string.ka))
        host.await { (provider.seatList[5].getSeatInfo().roomUserInfo == null).takeIf { it } }
        assertEquals(null, provider.seatList[5].getSeatInfo().roomUserInfo)
        assertTrue(StandInServer.logLines().any { it.matches(Regex("user $guest kicked off seat 5 of room $roomId by \\d+")) })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
