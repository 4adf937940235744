/*
 * Stores the clientStatus of the first returned online status; a failure or an empty result leaves
 * it unchanged. targetId must parse as a Long.
 */
package app.chat3

import com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel

internal suspend fun fetchClientStatus(viewModel: ChatUserViewModel) {
    viewModel.userRepo.getOnlineStatuses(listOf(viewModel.targetId.toLong()))
        .getOrNull()?.firstOrNull()?.let {
            viewModel.onlineStatus.value = it.clientStatus
        }
}
