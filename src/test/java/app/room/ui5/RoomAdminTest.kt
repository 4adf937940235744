package app.room.ui5

import android.Manifest
import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.chat2.ConstraintRecyclerBinding
import app.live.gift.RoomInfoFragment
import app.live.gift.RoomMicComponent
import app.proto.EnterRoomReq
import app.proto.EnterSeatReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.room.mine.RoomCreateTest.Companion.fragments
import app.room.ui4.RoomUserCardFragment
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.EnterRoomScene
import com.live.darling.R
import live.seat.RoomSeatTest.Companion.menu
import live.seat.RoomSeatTest.Companion.tapSeat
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

/** The owner makes a seated member an admin from the member's card; the settings' admin list shows them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.admin"])
class RoomAdminTest {
    @Test
    fun ownerMakesAMemberAdmin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "AdminOwner1")
        val mic = fragments(room).first { it is RoomMicComponent } as RoomMicComponent
        val seats = (mic.binding as ConstraintRecyclerBinding).list
        val session = RoomManager.instance.currentSession as ViewModelHost
        val roomId = session.roomInfoViewModel!!.roomId!!
        val member = standIn("user", "AdminPal1") as Long
        standIn("callAs", member, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
        standIn("callAs", member, "LiveRoom.EnterSeat", EnterSeatReq(roomId, 3).encode())
        for (i in 1..10) if (session.seatListProvider!!.seatList[3].getSeatInfo().roomUserInfo == null) host.settle(1)
        // The member's seat menu opens the member's card; its admin button (the viewer's) makes them admin.
        tapSeat(seats.findViewHolderForAdapterPosition(3)!!.itemView)
        host.settle(2)
        assertTrue(StartApp.clickText(menu(mic), app.getString(R.string.tj)))
        host.settle(2)
        val card = mic.childFragmentManager.findFragmentByTag("RoomUserDialog") as RoomUserCardFragment
        for (i in 1..10) if (card.binding.micButton.text != app.getString(R.string.u8)) host.settle(1)
        card.binding.micButton.performClick()
        for (i in 1..10) if (card.binding.micButton.text != app.getString(R.string.z1)) host.settle(1)
        assertTrue(StandInServer.logLines().contains("user $member is an admin of room $roomId"))
        // The settings' admin row opens the admin list, which the room answers.
        card.dismiss()
        (fragments(room).first { it is RoomInfoFragment } as RoomInfoFragment).binding.roomId.performClick()
        host.settle(2)
        val sheet = fragments(room).first { it is RoomFollowersFragment } as DialogFragment
        RoomSettingsTest.awaitIn(host, sheet.requireDialog().window!!.decorView, app.getString(R.string.x0))
        assertTrue(StartApp.clickText(sheet.requireDialog().window!!.decorView, app.getString(R.string.x0)))
        host.settle(2)
        val settings = fragments(room).first { it is RoomSettingsFragment } as RoomSettingsFragment
        val list: () -> View = { (settings.childFragmentManager.findFragmentByTag("admin") as DialogFragment).requireDialog().window!!.decorView }
        RoomSettingsTest.awaitIn(host, list(), "AdminPal1")
        assertTrue(app.getString(R.string.list_title_count, 1) in StartApp.screenTexts(list()))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
