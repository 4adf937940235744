/*
 * Holds a timestamp, a room id and an optional user; the numbers default to 0.
 */
package app.events2

import com.live.darling.data.model.room.RoomUserInfo

data class KickUserOutRoomEvent(
    val timestamp: Long = 0L,
    val roomId: Long = 0L,
    val kickUser: RoomUserInfo? = null,
)
