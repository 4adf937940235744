/*
 * Pairs a required timestamp with a RoomInfo that may be null.
 */
package app.events2

import com.live.darling.data.model.room.RoomInfo

data class RoomInfoUpdateEvent(
    val timestamp: Long,
    val roomInfo: RoomInfo?,
)
