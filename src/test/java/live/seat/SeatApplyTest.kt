/*
 * Covers a member's seat application in a room another user owns, and supplies othersRoom and
 * seats to the other seat tests. othersRoom signs the app's user in, then creates an owner and a
 * public room through server calls made as that owner, and has the owner enter it. It then opens
 * the room square and clicks the room's name, returning once the seat list shows 10 seats. The
 * test switches the room to seats by application and taps seat 2, and after the owner's approval
 * expects the app's user on seat 2.
 */
package live.seat

import android.Manifest
import android.app.Application
import androidx.compose.material.v1_2
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.chat2.ConstraintRecyclerBinding
import app.di.ServiceLocator
import app.live.gift.RoomMicComponent
import app.proto.ApproveApplyEnterSeatReq
import app.proto.ChangeSeatPermReq
import app.proto.CreateRoomReq
import app.proto.CreateRsp2
import app.proto.EnterRoomReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.search.signedInMain
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.EnterRoomScene
import com.dalrarel.biz.proto.RoomPerm
import com.dalrarel.biz.proto.SeatPerm
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity
import com.dalrarel.live.app.ui.room.RoomListActivity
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
import start.awaitScreen
import stubs.server.StandInServer
import com.live.darling.data.model.room.SeatPerm as SeatPermission

/**
 * A member in a room whose owner made its seats taken on application taps a free seat: the tap asks for it, and
 * once the owner approves, the member shows on the seat.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.apply"])
class SeatApplyTest {
    @Test
    fun memberAppliesForASeatAndTheOwnerApproves() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room, roomId, owner) = othersRoom(app, "Apply Corner")
        val seats = seats(room)
        val session = RoomManager.instance.currentSession as ViewModelHost
        // The owner makes the seats taken on application; the member's room hears it.
        standIn("callAs", owner, "LiveRoom.ChangeSeatPerm", ChangeSeatPermReq(roomId, SeatPerm.SEAT_PERM_APPLY).encode())
        // The seat tap below is made only after the member's room detail reports seats by
        // application.
        host.await { session.roomInfoViewModel?.roomDetail?.room_settings?.seat_perm?.takeIf { it == SeatPermission.SEAT_PERM_APPLY } }
        // The member's tap on seat 2 asks for it.
        val me = ServiceLocator.getCurrentUserId()!!
        tapSeat(seats.findViewHolderForAdapterPosition(2)!!.itemView)
        // Settles up to ten steps until the log holds an application for seat 2 from this user;
        // the exact assert then also pins the room.
        for (i in 1..10) if (StandInServer.logLines().none { it.startsWith("user $me applies for seat 2") }) host.settle(1)
        assertTrue(StandInServer.logLines().any { it == "user $me applies for seat 2 of room $roomId" })
        // The owner approves: the member shows on the seat.
        standIn("callAs", owner, "LiveRoom.ApproveApplyEnterSeat", ApproveApplyEnterSeatReq(roomId, me).encode())
        val provider = session.seatListProvider!!
        // Up to ten settle steps while seat 2 is still empty after the approval.
        for (i in 1..10) if (provider.seatList[2].getSeatInfo().roomUserInfo == null) host.settle(1)
        // The nickname expected is the app's signed-in user's.
        assertEquals("TomStar7", provider.seatList[2].getSeatInfo().roomUserInfo?.baseUser?.core?.nickname)
    }

    /**
     * What othersRoom returns: the host to wait on, the room activity, and the room and owner ids
     * for server calls made as the owner.
     */
    data class Entered(val host: StartApp.Host, val room: FragmentActivity, val roomId: Long, val owner: Long)

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** The app's user (TomStar7) enters, from the room square, the room [name] another user created and sits in. */
        fun othersRoom(app: Application, name: String): Entered {
            val (host, _) = signedInMain(app)
            val owner = standIn("user", "SeatOwner7") as Long
            val created = standIn("callAs", owner, "LiveRoom.Create", CreateRoomReq(name, "", RoomPerm.ROOM_PERM_PUBLIC, "", "", 0L, 0L).encode())
            // Create answers with encoded bytes; the room id comes from decoding them as
            // CreateRsp2.
            val roomId = CreateRsp2.ADAPTER.decode(created as ByteArray).room_id
            standIn("callAs", owner, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
            // Opens the room list page; awaitScreen then waits for its activity.
            v1_2.openPage("room_list")
            val square = host.awaitScreen(RoomListActivity::class.java)
            // Repeats the click on the room's name until it is found on screen.
            host.await { StartApp.clickText(square.window.decorView, name).takeIf { it } }
            val room = host.awaitScreen(ChatRoomActivity::class.java) as FragmentActivity
            // The room is returned only once the seat adapter holds all ten seats, so seat taps
            // find their items.
            host.await { seats(room).adapter?.itemCount?.takeIf { it == 10 } }
            return Entered(host, room, roomId, owner)
        }

        /**
         * The mic component's seat list; the tests use adapter positions as seat indexes.
         */
        fun seats(room: FragmentActivity) =
            ((RoomCreateTest.fragments(room).first { it is RoomMicComponent } as RoomMicComponent).binding as ConstraintRecyclerBinding).list
    }
}
