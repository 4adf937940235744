/*
 * Fetches online statuses for the partner of each conversation in the chat list and writes them
 * back as updated copies, replacing the whole list state at once.
 */
package app.chat5

import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.data.model.user.UserOnlineStatus
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.chat.viewmodel.ConversationInfo

class ChatOnlineStatusRefresh(
    private val chatListViewModel: ChatListViewModel
) {
    suspend fun refresh() {
        val uids = chatListViewModel.conversationsState.value.map { it.conversation.targetId.toLong() }
        val res = chatListViewModel.repository.getOnlineStatuses(uids)
        // A failed status request returns early and leaves the list untouched.
        val ls: List<UserOnlineStatus> = res.getOrNull() ?: return
        val aItem = mutableListOf<ConversationInfo>()
        for (it in chatListViewModel.conversationsState.value) {
            val find = ls.find { r -> it.conversation.targetId == r.uid.toString() }
            // The list is read again after the request, and any partner missing from the response
            // is reset to ONLINE_STATUS_NONE instead of keeping an older status.
            aItem += it.copy(onlineStatus = find?.clientStatus ?: OnlineStatus.ONLINE_STATUS_NONE)
        }
        chatListViewModel.conversationsState.value = aItem
    }
}
