/*
 * Fetches the user URL center info and, only on success, stores it in the conversation view
 * model's pendingConversation state; any other result leaves that state unchanged.
 */
package app.chat5

import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.UserUrlCenterInfo
import com.live.darling.libs.chat.viewmodel.ConversationViewModel

class UserUrlCenterLoader(private val viewModel: ConversationViewModel) {
    suspend fun load() {
        val result = viewModel.repository.fetchUrlCenterInfo()
        if (result is SuccessResponseResult) {
            val value: UserUrlCenterInfo = result.value
            viewModel.pendingConversation.value = value
        }
    }
}
