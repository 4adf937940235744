/*
 * Looks up one user's online status by sending a single-id list to the repository and emits the
 * client status of the first returned entry. An empty list or a failed call emits nothing.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel
import com.live.darling.data.model.SuccessResponseResult

class LoadUserOnlineStatus(
    private val viewModel: RoomUserViewModel,
    private val userId: Long
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.getUserOnlineStatus(listOf(userId))
        (result as? SuccessResponseResult)?.let {
            val statusList = it.value
            val status = statusList.getOrNull(0)
            status?.let { s ->
                val clientStatus = s.clientStatus
                viewModel.emitState(
                    OnlineStatusState(clientStatus)
                )
            }
        }
    }
}
