/*
 * Starts two independent coroutines in the given scope and returns without waiting for them. One
 * stores a user in the startup view model's loadingState; the other stores the locally fetched
 * user roles in its errorState. Either may finish first.
 */
package app.chat3

import app.di.ServiceLocator
import com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault

class ChatUserInitCoroutine(val viewModel: ChatUserViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            loadUserInfo()
        }

        scope.launch {
            loadCurrentUser()
        }
    }


    // 私有挂起函数：获取用户信息
    private suspend fun loadUserInfo() {
        val viewModel = viewModel

        val navText = viewModel.startupViewModelCompat!!.loadingState

        val user = ServiceLocator.networkConfig.userInfoState.value

        // A null user or a non-anchor user is stored directly, with no lookup.
        if (user?.isAnchor != true) {
            navText.value = user
            return
        }

        // If targetId is not numeric, the uid falls back to 0.
        val targetUid = viewModel.targetUserFlow.value?.realUid
            ?: viewModel.targetId.toLongOrDefault(0L)

        val currentUser = viewModel.imRepo.getUserInfo(targetUid)

        // A null lookup result keeps the current user.
        navText.value = currentUser ?: user
    }

    // 私有挂起函数：获取当前用户角色
    private suspend fun loadCurrentUser() {
        val viewModel = viewModel

        val startUp = viewModel.startupViewModelCompat!!.errorState

        startUp.value = ServiceLocator.getLocalStore().fetchUserRoles()
    }
}
