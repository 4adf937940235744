/*
 * Records a timestamp, the previous RoomUserRole and the room user; none of the three may be null.
 */
package app.events2

import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.RoomUserRole

data class RoomUserRoleUpdateEvent(
    val timestamp: Long,
    val oldRoomUserRole: RoomUserRole,
    val roomUser: RoomUserInfo,
)
