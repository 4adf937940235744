/*
 * Reports a leave_game exit-popup click for the current room, then exits the room via RoomManager
 * with EXIT_BUTTON as the level type.
 */
package app.game.casual

import androidx.compose.material3.o0_2
import app.room.RoomManager
import app.viewmodel.ExtendedViewModelHost
import com.live.darling.data.model.localmodel.live.RoomLevelType

object LeaveGameAction : () -> Unit {
    override fun invoke() {
        // The id is 0 when the session isn't an ExtendedViewModelHost or has no room view model.
        val roomId = (RoomManager.instance.currentSession as? ExtendedViewModelHost)
            ?.roomInfoViewModel?.roomId ?: 0L
        o0_2.reportGameExitPopupClick(roomId.toString(), "leave_game")
        RoomManager.instance.exitRoom(true, RoomLevelType.EXIT_BUTTON)
    }
}
