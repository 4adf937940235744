/*
 * Pairs an optional operator with an optional target room user, both null by default.
 */
package app.events2

import com.live.darling.data.model.room.RoomUserInfo

data class KickSeatEvent(
    val operator: RoomUserInfo? = null,
    val targetUser: RoomUserInfo? = null,
)
