/*
 * Creates a room from the current form state of RoomCreateViewModel and reports the outcome as
 * emitted events. A success emits the new room id as a UserIdEvent, and a NetException emits its
 * code as an IdEvent. Every result passes through A3 before this handling and z3 after it.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomCreateViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.CreateRsp
import com.live.darling.libs.wire.publish.NetException

class CreateRoomAction(
    private val viewModel: RoomCreateViewModel
) {
    suspend operator fun invoke() {
        val name = viewModel.nameState.value
        val perm = viewModel.permissionState.value
        val modeId = viewModel.configState.value.roomModePublishId
        val draftName = viewModel.name
        val tag = viewModel.selectedTagState.value

        // The arguments are read once above, so edits to the form while the request is suspended
        // are not included.
        val result = viewModel.values.createRoom(name, perm, modeId, draftName, tag)
        result.A3()

        if (result is SuccessResponseResult<*>) {
            val value = result.value
            viewModel.emitState(UserIdEvent((value as CreateRsp).rid))
        }

        when (result) {
            is ErrorResponseResult<*> -> {
                val ex = result.exception
                // An error whose exception is not a NetException emits no event.
                if (ex is NetException) {
                    viewModel.emitState(IdEvent(ex.code))
                }
            }
            else -> {}
        }

        result.z3("RoomCreateViewModel")
    }
}
