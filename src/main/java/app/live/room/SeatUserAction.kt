/*
 * Kicks a user off their seat in a room, and emits BlockUserReply with that uid only when the
 * request succeeds.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.SuccessResponseResult

/**
 * 踢用户下麦。
 */
suspend fun RtcAudioViewModel.seatUserAction(roomId: Long, uid: Long) {
    val result = roomRepository.kickSeatUser(roomId, uid)
    result.A3()
    if (result is SuccessResponseResult) {
        emitState(BlockUserReply(uid))
    }
    result.z3("RtcViewModel")
}
