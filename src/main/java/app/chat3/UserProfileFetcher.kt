/*
 * Stores the roles fetched for the uid in the startup view model's navigationState, or null if the
 * fetch fails.
 */
package app.chat3

import com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel

internal suspend fun fetchUserProfile(viewModel: ChatUserViewModel, uid: Long) {
    val navigationState = viewModel.startupViewModelCompat!!.navigationState

    viewModel.userRepo.getUserRoles(uid).apply {
        navigationState.value = getOrNull()
    }
}
