package app.chatlist

import com.live.darling.design.dialog.SelectionBottomSheet
import com.live.darling.libs.chat.viewmodel.ChatStateEvent
import com.live.darling.libs.chat.viewmodel.ConversationInfo
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A chat list row's menu choice: "clear" removes the conversation and its messages, "unmatch"
 * unfollows the peer; every choice, "cancel" too, closes the sheet.
 */
class ConversationMenuHandler(
    private val screen: ChatListFragment,
    private val conversation: ConversationInfo,
    private val sheet: SelectionBottomSheet,
) : (String) -> Unit {
    override fun invoke(key: String) {
        val viewModel = screen.chatListViewModel
        val targetId = conversation.conversation.targetId
        when (key) {
            "clear" -> viewModel.handleEvent(ChatStateEvent.ShowText(targetId))
            "unmatch" -> viewModel.launchWithContext(EmptyCoroutineContext) { viewModel.imRepository.unfollow(targetId.toLong()) }
        }
        sheet.dismiss()
    }
}
