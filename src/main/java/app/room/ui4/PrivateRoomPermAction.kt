/*
 * Switches the permission screen's room to private access by dispatching a RoomAccessChange with
 * an empty second argument.
 */
package app.room.ui4

import app.live.room.RoomAccessChange
import com.live.darling.data.model.room.RoomPerm

class PrivateRoomPermAction(private val receiver: RoomPermissionFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.getViewModel().dispatchEvent(RoomAccessChange(RoomPerm.ROOM_PERM_PRIVATE, ""))
    }
}
