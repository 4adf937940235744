/*
 * Moves the current user onto a chosen mic seat in the active room. It takes the room from
 * RoomManager's current session and calls enterSeat with the target seat and the seat the user
 * already holds. On success it switches the RTC client role to broadcaster, replaces the room's
 * seat list with the one in the response and reports the seat state. A USER_NOT_IN_ROOM error
 * makes the room exit instead, and the result goes through A3 before handling and z3 at the end.
 */
package app.live.room

import androidx.compose.material3.findSeatInfo
import androidx.compose.material3.A3
import androidx.compose.material3.z3
import androidx.compose.material3.reportSeatState
import app.di.ServiceLocator
import app.logging.AppLogger
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.EnterSeatRsp
import com.live.darling.data.model.localmodel.live.RoomLevelType
import com.live.darling.libs.rtc.audio.core.ClientRole
import com.live.darling.libs.wire.publish.NetException

/**
 * 上麦动作。
 * 上麦成功后切换为主播角色，并更新房间的麦位列表。
 */
class EnterMicSeatAction(
    private val viewModel: RtcAudioViewModel,
    private val seatRequest: SeatUpdateState
) {
    suspend operator fun invoke() {
        // Each of these three lookups returns silently when missing: no session that is a
        // ViewModelHost, no room id, or no signed-in user.
        val room = (RoomManager.instance.currentSession as? ViewModelHost)
            ?.roomInfoViewModel ?: return
        val roomId = room.roomId ?: return
        val myId = ServiceLocator.getCurrentUserId() ?: return

        // 找到当前已上麦的麦位信息
        val currentSeat = findSeatInfo(myId)
        // For example, a user on seat 2 choosing seat 5 sends 5 and then 2, and a user with no
        // seat sends 5 and then -1.
        val currentIndex = currentSeat?.seatIndex ?: -1L

        val result = viewModel.roomRepository.enterSeat(
            roomId,
            seatRequest.seat.seatIndex,
            currentIndex,
        )
        result.A3()

        if (result is SuccessResponseResult<*>) {
            val value = result.value as EnterSeatRsp
            AppLogger.instance.log("RtcViewModel", "setOnMic ${viewModel.getRoomSession()}")
            // With no room session the role change is skipped, but the seat list update and state
            // report below still run.
            viewModel.getRoomSession()?.resource
                ?.setClientRole2(ClientRole.ROLE_BROADCASTER, null)
            RtcAudioViewModel.roomInfoOf(viewModel)?.updateSeatList(value.seatList)
            reportSeatState(roomId.toString(), "free")
        }

        // 上麦失败特殊处理：NetException.code == 23000 时将房间状态置为 NOT_IN_ROOM
        when (result) {
            is ErrorResponseResult<*> -> {
                val ex = result.exception
                when {
                    // No other error code is handled, so other failures only reach z3.
                    ex is NetException && ex.code == SpecialNetCode.USER_NOT_IN_ROOM -> {
                        RoomManager.instance
                            .exitRoom(true, RoomLevelType.NOT_IN_ROOM)
                    }
                }
            }
            else -> {}
        }

        result.z3("RtcViewModel")
    }
}
