/*
 * Announces a user entering a room, with optional vehicle and banner; any field may be null.
 */
package app.events2

import com.live.darling.data.model.privilege2.EnterRoomBanner
import com.live.darling.data.model.privilege2.Vehicle
import com.live.darling.data.model.room.RoomUserInfo

data class UserEnterRoomEvent(
    val user: RoomUserInfo?,
    val vehicle: Vehicle?,
    val banner: EnterRoomBanner?,
)
