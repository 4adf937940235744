/*
 * Fetches the user's privileges in the given room. On success with a non-null value, it stores
 * them in the view model's privilege holder before emitting them as state. Failures and null
 * values leave both unchanged.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.UserInRoomOptPrivilege

class FetchUserInRoomPrivilege(
    private val viewModel: UserInRoomPrivilegeViewModel,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.userInRoomPrivilege(roomId)
        (result as? SuccessResponseResult<UserInRoomOptPrivilege>)?.let { success ->
            val privilege = success.value
            if (privilege != null) {
                viewModel._privilege.value = privilege
                viewModel.emitState(
                    RoomOptState.UserInRoomOptState(privilege)
                )
            }
        }
    }
}
