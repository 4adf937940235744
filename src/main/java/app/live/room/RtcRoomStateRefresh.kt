/*
 * Reloads room details by id and applies each half of the result. The state info goes to
 * applyRoomState, and the detail replaces the current session's roomDetail. A null half is
 * skipped, a failure applies nothing, and z3 runs either way.
 */
package app.live.room

import androidx.compose.material3.z3
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomDetail
import com.live.darling.data.model.room.RoomStateInfo
import app.room.RoomManager
import state.applyRoomState

class RtcRoomStateRefresh(private val viewModel: RtcAudioViewModel,private val roomId:Long) {

    suspend operator fun invoke(){
        val state=viewModel.roomRepository.getRoomDetail(roomId)
        if (state is SuccessResponseResult){
            // Generic types are erased, so only the Pair type is checked here; a value of another
            // type throws.
            val info=state.value as Pair<RoomDetail?,RoomStateInfo?>
            info.second?.let {
                applyRoomState(it)
            }
            info.first?.let {
                (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomDetail = it
            }
        }
        state.z3("RtcViewModel")
    }
}
