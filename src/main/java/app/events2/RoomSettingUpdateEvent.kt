/*
 * Pairs a required timestamp with RoomSettings that may be null.
 */
package app.events2

import com.live.darling.data.model.room.RoomSettings

data class RoomSettingUpdateEvent(
    val timestamp: Long,
    val roomSettings: RoomSettings?,
)
