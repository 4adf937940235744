/*
 * Reports a switch_room exit-popup click, then reads the session's casual game type; without one
 * it only dismisses the host. With one, it re-enters the current room id asynchronously and opens
 * a game room of that type, leaving the host undismissed.
 */
package app.game.casual

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import app.room.RoomManager
import app.viewmodel.ExtendedViewModelHost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SwitchRoomAction(val host: ExitConfirmDialogFragment) : () -> Unit {
    override fun invoke() {
        val vm = RoomManager.instance.currentSession as? ExtendedViewModelHost
        val roomId = vm?.roomInfoViewModel?.roomId ?: 0L
        o0_2.reportGameExitPopupClick(roomId.toString(), "switch_room")
        val gameType = (RoomManager.instance.currentSession as? ExtendedViewModelHost)?.casualGameViewModel?.gameType
        if (gameType == null) {
            host.dismissAllowingStateLoss()
            return
        }
        val targetRoomId = (RoomManager.instance.currentSession as? ExtendedViewModelHost)?.roomInfoViewModel?.roomId
        targetRoomId?.let {
            // MainScope is created per call and never cancelled here, so openGameRoom below runs
            // without waiting for the enter call to finish.
            MainScope().launch {
                EnterRoomSuspend(host, it)
            }
        }
        v1_2.openGameRoom(gameType, "fun_switch_room", 0L)
    }
}
