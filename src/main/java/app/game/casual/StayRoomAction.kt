/*
 * Reports a stay_room exit-popup click for the current room (id 0 if unknown), then dismisses the
 * host dialog, allowing state loss.
 */
package app.game.casual

import androidx.compose.material3.o0_2
import app.room.RoomManager
import app.viewmodel.ExtendedViewModelHost

class StayRoomAction(val host: ExitConfirmDialogFragment) : () -> Unit {
    override fun invoke() {
        val roomId = (RoomManager.instance.currentSession as? ExtendedViewModelHost)
            ?.roomInfoViewModel?.roomId ?: 0L
        o0_2.reportGameExitPopupClick(roomId.toString(), "stay_room")
        host.dismissAllowingStateLoss()
    }
}
