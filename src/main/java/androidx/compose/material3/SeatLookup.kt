@file:JvmName("SeatLookup")

package androidx.compose.material3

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

/** Reports the seat state (e.g. "free") of the room [roomId] after a seat change. */
fun reportSeatState(roomId: String, state: String) = o0_2.stat("room_seat_state", "room_id", roomId, "state", state)
