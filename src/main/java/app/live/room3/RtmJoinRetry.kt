/*
 * Handles an RTM join result. Success marks the fragment connected and signals readiness. A
 * failure either asks the fragment to retry after two seconds or shows an error toast and exits
 * the room.
 */
package app.live.room3

import androidx.compose.material3.o0_2
import kotlinx.coroutines.delay
import app.logging.AppLogger
import com.live.darling.R
import com.live.darling.data.model.localmodel.live.RoomLevelType
import com.live.darling.libs.rtm.RtmError
import app.room.RoomManager
import app.rtmapi.RtmResult

internal suspend fun RtmJoinRetry(
    it: RtmResult?,
    abstractRoomFragment: AbstractRoomFragment<*>,
    count: Int,
    tag: String
) {
    delay(50)
    // a null result means the join succeeded
    if (it == null) {
        AppLogger.instance.log("AbstractRoomFragment", "rtm enter room succ")
        abstractRoomFragment.rtmConnected = true
        abstractRoomFragment.onAllReady()
    } else {
        val err = it.error
        val errCode = it.code
        when {
            // give up unless the error can be retried and retries are left
            err != RtmError.SameTag && errCode != 102 || count <= 0 -> {
            AppLogger.instance.error(
                "AbstractRoomFragment",
                "handleRtmJoinFailed,code:$errCode $err"
            )
            // A missing code is shown as -10, which gives a toast starting "(2--10)".
            val code = errCode ?: -10
            val message = o0_2.i.getString(R.string.xc, *arrayOf<Any>())
            o0_2.showToast("(2-$code)${message}")
            RoomManager.instance.exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL)
        }

            else -> {
                AppLogger.instance.log("AbstractRoomFragment", "retry join rtm $count $it")
                delay(2000)
                val handler = abstractRoomFragment
                // The retry passes count - 1, so retries stop once count reaches 0.
                handler.requestRoomAction(count - 1, tag)
            }

        }
    }
}
