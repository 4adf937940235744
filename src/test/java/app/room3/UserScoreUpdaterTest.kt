/*
 * Checks that UserScoreUpdater writes a score to the seat whose user has the matching uid, and
 * that a later call with a lower first argument (4 after 5) leaves that seat's text alone.
 */
package app.room3

import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.SeatInfo
import com.live.darling.data.model.room.UserScoreInfo
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.CoreUserInfo
import keyevent.EventSink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seat.state.SeatState

@RunWith(RobolectricTestRunner::class)
class UserScoreUpdaterTest {

    @Test
    fun aNewerScoreListReachesTheSeatOfItsUserAndAnOlderOneDoesNot() {
        val provider = SeatListDataProvider()
        val seat = SeatState(SeatInfo(roomUserInfo = RoomUserInfo(BizUserInfo(core = CoreUserInfo(uid = 7L)))))
        provider.seatList.add(seat)

        // invokeSuspend is called directly with Unit and a null completion, so the updater's body
        // runs here, with no coroutine launched.
        UserScoreUpdater(5L, provider, listOf(UserScoreInfo(uid = 7L, score = 1500L)), null).invokeSuspend(Unit)
        assertEquals(EventSink.formatCompactNumber(1500L), seat.text.value)

        UserScoreUpdater(4L, provider, listOf(UserScoreInfo(uid = 7L, score = 2L)), null).invokeSuspend(Unit)
        // The text still holds the compact form of 1500, not of 2, because the second list carried
        // 4, below the 5 already applied.
        assertEquals(EventSink.formatCompactNumber(1500L), seat.text.value)
    }
}
