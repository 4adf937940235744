/*
 * The owner invites the app's user through server calls, first to seat 3 and then to seat 4, in a
 * room entered with othersRoom. The local invitation helper sends the PickSeat call and waits for
 * the ConfirmInvitedUpMicDialog for that seat showing the k2 button. The first invitation is
 * declined with k2, after which the dialog must be gone and the server must log the decline. The
 * second is agreed, and seat 4 must then hold the app's user.
 */
package live.seat

import android.Manifest
import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.PickSeatReq
import app.room.RoomManager
import app.room.ui4.ConfirmInvitedUpMicFragment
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
import stubs.server.StandInServer

/** A member whom the owner invites to a seat sees the invitation: declined, nothing changes; agreed, they take the seat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["live.seat.invitation"])
class SeatInvitationTest {
    @Test
    fun invitedMemberDeclinesThenAgrees() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room, roomId, owner) = SeatApplyTest.othersRoom(app, "Invite Corner")
        val me = ServiceLocator.getCurrentUserId()!!
        // Returns the dialog only when its micIndex is the requested seat, so the first
        // invitation's dialog cannot pass for the second.
        fun invitation(seat: Long): DialogFragment {
            standIn("callAs", owner, "LiveRoom.PickSeat", PickSeatReq(roomId, me, seat).encode())
            fun shown() = room.supportFragmentManager.findFragmentByTag("ConfirmInvitedUpMicDialog")
            return host.await { (shown() as ConfirmInvitedUpMicFragment?)?.takeIf { it.micIndex == seat && app.getString(R.string.k2) in StartApp.screenTexts(it.requireDialog().window!!.decorView) } }
        }
        // The first invitation declined, the second agreed.
        val first = invitation(3)
        assertTrue(StartApp.clickText(first.requireDialog().window!!.decorView, app.getString(R.string.k2)))
        // Declined, the dialog closes.
        host.await { first.takeIf { !it.isAdded } }
        assertTrue(StandInServer.logLines().any { it == "user $me declined a seat of room $roomId" })
        val dialog = invitation(4)
        // A new dialog from the second invitation, since the first is gone.
        assertTrue(StartApp.clickText(dialog.requireDialog().window!!.decorView, app.getString(R.string.apply_seat_agree)))
        val provider = (RoomManager.instance.currentSession as ViewModelHost).seatListProvider!!
        // Up to ten settle steps while seat 4 is still empty after agreeing.
        for (i in 1..10) if (provider.seatList[4].getSeatInfo().roomUserInfo == null) host.settle(1)
        assertEquals("TomStar7", provider.seatList[4].getSeatInfo().roomUserInfo?.baseUser?.core?.nickname)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
