@file:JvmName("SeatLookup")

package androidx.compose.material3

import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import app.di.ServiceLocator
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.data.model.room.SeatInfo

/**
 * The seat of the current room that [uid] sits on, or null (no room, or the user holds no seat).
 */
fun findSeatInfo(uid: Long?): SeatInfo? =
    if (uid == null) null else (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider?.getSeatInfos()
        ?.firstOrNull { it.roomUserInfo?.baseUser?.uid == uid }

/**
 * Whether the current user sits on [seat].
 */
fun isMySeat(seat: SeatInfo): Boolean {
    val uid = ServiceLocator.getCurrentUserId() ?: return false
    return seat.roomUserInfo?.baseUser?.uid == uid
}

/**
 * Reports the current user's seat state in room [roomId] as a statistic event.
 */
fun reportSeatState(roomId: String, state: String) {
    val event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:room_mic_state,room_id:$roomId,state:$state", "room_mic_state")
    event.put("room_id", roomId)
    event.put("state", state)
    event.priority = 0
    event.send()
}
