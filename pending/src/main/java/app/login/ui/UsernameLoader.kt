/*
 * Awaits the view model's fetch and stores any non-empty result in usernameState.
 */
package app.login.ui

import com.live.darling.login.info.UserInfoCreateViewModel

suspend fun loadUsername(viewModel: UserInfoCreateViewModel) {
    val fetched = viewModel.fetchAvatarForGender()
    if (!fetched.isNullOrEmpty()) {
        viewModel.usernameState.value = fetched
    }
}
