/*
 * Sets up the owner's own room with seats by application. A new user then enters and applies for
 * seat 6, all through server calls made as that user. The owner taps the seat bar's container once
 * it shows, which opens the ApplyForUpMicFragment dialog. When the asker's name appears there,
 * agree is clicked and the test waits until seat 6 holds the asker.
 */
package live.seat

import android.Manifest
import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.chat2.BannerBinding
import app.di.ServiceLocator
import app.live.gift.RoomSeatFragment
import app.proto.ApplyEnterSeatReq
import app.proto.ChangeSeatPermReq
import app.proto.EnterRoomReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.EnterRoomScene
import com.dalrarel.biz.proto.SeatPerm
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

/** In a room whose seats are taken on application, the owner opens the list of the members asking and agrees to one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.applylist"])
class SeatApplyListTest {
    @Test
    fun ownerApprovesAnApplicationFromTheList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "ListOwner1")
        val session = RoomManager.instance.currentSession as ViewModelHost
        val roomId = session.roomInfoViewModel!!.roomId!!
        // The permission change is made through the server as the current user, the owner, not
        // through the room's UI.
        standIn("callAs", ServiceLocator.getCurrentUserId()!!, "LiveRoom.ChangeSeatPerm", ChangeSeatPermReq(roomId, SeatPerm.SEAT_PERM_APPLY).encode())
        val asker = standIn("user", "SeatAsker1") as Long
        standIn("callAs", asker, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
        standIn("callAs", asker, "LiveRoom.ApplyEnterSeat", ApplyEnterSeatReq(roomId, 6).encode())
        // The seat bar's request button shows in a room of applications; it opens the list.
        val bar = (RoomCreateTest.fragments(room).first { it is RoomSeatFragment } as RoomSeatFragment).binding as BannerBinding
        // The inner await waits for the container to become visible; the outer one repeats the tap
        // until it reports true.
        host.await { StartApp.tap(host.await { bar.container.takeIf { it.visibility == View.VISIBLE } }).takeIf { it } }
        // The list dialog is found among the room's fragments by its tag; its decor view is what
        // the texts are read from and clicked in.
        val list = host.await { (RoomCreateTest.fragments(room).first { it.tag == "ApplyForUpMicFragment" } as DialogFragment).requireDialog().window!!.decorView }
        host.await { StartApp.screenTexts(list).contains("SeatAsker1").takeIf { it } }
        assertTrue(StartApp.clickText(list, app.getString(R.string.apply_seat_agree)))
        val provider = session.seatListProvider!!
        // Up to ten settle steps while seat 6 is empty; the nickname assert then fails if the
        // approval never reached the seat list.
        for (i in 1..10) if (provider.seatList[6].getSeatInfo().roomUserInfo == null) host.settle(1)
        assertEquals("SeatAsker1", provider.seatList[6].getSeatInfo().roomUserInfo?.baseUser?.core?.nickname)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
