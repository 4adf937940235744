/*
 * Takes the current user off a room seat. It finds the room id through the current session, sends
 * a mic-exit event, and asks the repository to leave the seat. On success it switches the RTC
 * client to audience and applies the returned seat list. If the session, room view model or room
 * id is missing, it returns before anything is sent.
 */
package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import app.logging.AppLogger
import androidx.compose.ui.layout.j0_2
import app.room.RoomManager
import app.room3.SeatListDataProvider
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.LeaveSeatRsp
import com.live.darling.data.model.room.SeatInfo
import com.live.darling.libs.rtc.audio.core.ClientRole

internal suspend fun RtcAudioViewModel.leaveSeatCoroutine(seatInfo: SeatInfo) {
    val session = RoomManager.instance.currentSession as? ViewModelHost ?: return
    val roomViewModel = session.roomInfoViewModel ?: return
    val roomId = roomViewModel.roomId ?: return
    // 上报下麦埋点
    val roomIdText = roomId.toString()
    val event = j0_2.g(AppLogger.instance, "StatisticUtil", "action:room_mic_exit,room_id:$roomIdText", "room_mic_exit")
    event.put("room_id", roomIdText)
    event.priority = 0
    event.send()
    val response = roomRepository.leaveSeat(roomId, seatInfo.seatIndex)
    response.A3()
    if(response is SuccessResponseResult){
        val seatList = response.value as LeaveSeatRsp
        getRoomSession()?.apply {
            // The audio role drops to audience only after a success result, so a failed request
            // leaves the client's role unchanged.
            resource?.setClientRole2(ClientRole.ROLE_AUDIENCE,null)
        }

        RtcAudioViewModel.roomInfoOf(this)?.updateSeatList(seatList.seatList)
    }
    response.z3("RtcViewModel")
}
