package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel
import com.live.darling.data.model.SuccessResponseResult

/**
 * Loads the user's operation privilege for a room.
 */
class FetchUserInRoomPrivilege(
    private val viewModel: UserInRoomPrivilegeViewModel,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.getUserInRoomOptPrivilege(roomId)
        (result as? SuccessResponseResult)?.let { success ->
            val privilege = success.value
            // A null privilege on success leaves the stored state unchanged and emits nothing.
            if (privilege != null) {
                viewModel.privilegeState.value = privilege
                viewModel.emitState(
                    RoomOptState.UserInRoomOptState(privilege)
                )
            }
        }
    }
}
