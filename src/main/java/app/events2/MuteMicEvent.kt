/*
 * Holds an operator, a target user and a micDisabled flag, defaulting to null, null and false.
 */
package app.events2

import com.live.darling.data.model.room.RoomUserInfo

data class MuteMicEvent(
    val operator: RoomUserInfo? = null,
    val targetUser: RoomUserInfo? = null,
    val micDisabled: Boolean = false,
)
