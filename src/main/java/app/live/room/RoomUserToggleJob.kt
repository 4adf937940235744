/*
 * Calls unbanUser when the request is active and inviteUser otherwise, with the request's room id
 * and startTime, and on success emits ToggleState carrying that same active flag.
 */
package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel
import com.live.darling.data.model.SuccessResponseResult

suspend fun RoomUserViewModel.toggleRoomUser(request: RoomTimeState) {
    val roomId = request.roomId
    val result = if (request.active) {
        repository.unbanUser(roomId, request.startTime)
    } else {
        repository.inviteUser(roomId, request.startTime)
    }
    // A3 runs before the success check here, and z3 runs last.
    result.A3()
    when (result) {
        is SuccessResponseResult -> {
            result.value
            emitState(
                ToggleState(
                    request.active,
                )
            )
        }

        else -> {}
    }
    result.z3("RoomUserViewModel")
}
