package live.seat

import android.Manifest
import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.PickSeatReq
import app.room.RoomManager
import app.search.standIn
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

/** A member whom the owner invites to a seat sees the invitation and takes the seat by agreeing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.invitation"])
class SeatInvitationTest {
    @Test
    fun invitedMemberAgreesAndTakesTheSeat() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room, roomId, owner) = SeatApplyTest.othersRoom(app, "Invite Corner")
        val me = ServiceLocator.getCurrentUserId()!!
        standIn("callAs", owner, "LiveRoom.PickSeat", PickSeatReq(roomId, me, 4).encode())
        // The invitation's dialog: agree.
        for (i in 1..10) if (room.supportFragmentManager.findFragmentByTag("ConfirmInvitedUpMicDialog") == null) host.settle(1)
        val dialog = room.supportFragmentManager.findFragmentByTag("ConfirmInvitedUpMicDialog") as DialogFragment
        host.settle(1)
        assertTrue(StartApp.clickText(dialog.requireDialog().window!!.decorView, app.getString(R.string.apply_seat_agree)))
        val provider = (RoomManager.instance.currentSession as ViewModelHost).seatListProvider!!
        for (i in 1..10) if (provider.seatList[4].getSeatInfo().roomUserInfo == null) host.settle(1)
        assertEquals("TomStar7", provider.seatList[4].getSeatInfo().roomUserInfo?.baseUser?.core?.nickname)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
