/*
 * Dispatches a RoomAccessChange to the permission fragment's view model that sets the room's
 * permission to RoomPerm.ROOM_PERM_OPEN.
 */
package app.room.ui4

import app.live.room.RoomAccessChange
import com.live.darling.data.model.room.RoomPerm

class OpenRoomPermAction(private val fragment: RoomPermissionFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().dispatchEvent(
            RoomAccessChange(RoomPerm.ROOM_PERM_OPEN, "")
        )
    }
}
