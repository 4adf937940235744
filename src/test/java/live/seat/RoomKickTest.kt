package live.seat

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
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
        val (host, _, member, roomId, card) = openMemberCard(app, "KickOwner1", "KickedPal1")
        val provider = (RoomManager.instance.currentSession as ViewModelHost).seatListProvider!!
        // Kick is tapped only once the card shows the member's nickname.
        host.await { card.roomUserViewModel.nicknameState.value.takeIf { it == "KickedPal1" } }
        // await repeats the tap while it reports false.
        host.await { StartApp.tap(card.binding.kickButton).takeIf { it } }
        // Up to ten settle steps: a pass does nothing once seat 3 is empty and the latest toast is
        // the tw string, so the asserts below hold.
        for (i in 1..10) if (provider.seatList[3].getSeatInfo().roomUserInfo != null || ShadowToast.getTextOfLatestToast() != app.getString(R.string.tw)) host.settle(1)
        assertTrue(StandInServer.logLines().any { it.startsWith("user $member kicked out of room $roomId") })
        assertEquals(app.getString(R.string.tw), ShadowToast.getTextOfLatestToast())
        assertNull(provider.seatList[3].getSeatInfo().roomUserInfo)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** The owner's room with a new [member] on seat 3, whom the owner's seat menu opens the card of. */
        data class MemberCard(val host: StartApp.Host, val room: FragmentActivity, val member: Long, val roomId: Long, val card: RoomUserCardFragment)

        /**
         * The member's entry and seat are made through server calls as that user, not through the
         * UI; only opening the card goes through the owner's screen.
         */
        fun openMemberCard(app: Application, owner: String, member: String): MemberCard {
            val (host, room) = RoomCreateTest.openOwnRoom(app, owner)
            val mic = fragments(room).first { it is RoomMicComponent } as RoomMicComponent
            val seats = (mic.binding as ConstraintRecyclerBinding).list
            val session = RoomManager.instance.currentSession as ViewModelHost
            val roomId = session.roomInfoViewModel!!.roomId!!
            val uid = standIn("user", member) as Long
            standIn("callAs", uid, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
            standIn("callAs", uid, "LiveRoom.EnterSeat", EnterSeatReq(roomId, 3).encode())
            // Waits until the owner's seat list shows someone on seat 3 before the tj item of that
            // seat's menu is chosen.
            host.await { session.seatListProvider!!.seatList[3].getSeatInfo().roomUserInfo }
            RoomSeatTest.chooseInSeatMenu(host, mic, 3, app.getString(R.string.tj))
            // The card is found by tag among the mic component's child fragments and returned only
            // once resumed.
            return MemberCard(host, room, uid, roomId, host.await { (mic.childFragmentManager.findFragmentByTag("RoomUserDialog") as RoomUserCardFragment?)?.takeIf { it.isResumed } })
        }
    }
}
