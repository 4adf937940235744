package app.chat5

import app.im.mapping.RongConversationTypeMapper
import app.logging.AppLogger
import app.rongcloud.SilentBooleanResultCallback
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.im.core.model.ConversationType
import io.rong.imlib.RongIMClient

internal class ChatListInitializer(private val viewModel: ChatListViewModel) {
    suspend operator fun invoke() {
        AppLogger.instance.info("ChatListViewModel", "init ${viewModel.loadType}")
        // The loading flag covers pinning, handler registration and the local load below.
        viewModel.loadingFlow.value = true
        val conversationType = ConversationType.PRIVATE
        val imManager = viewModel.contextProvider
        // Pin the two fixed conversations to the top of the list
        RongIMClient.getInstance().setConversationToTop(
            RongConversationTypeMapper.toRongConversationType(conversationType),
            "10000002",
            true,
            false,
            SilentBooleanResultCallback()
        )
        RongIMClient.getInstance().setConversationToTop(
            RongConversationTypeMapper.toRongConversationType(conversationType),
            "10002",
            true,
            false,
            SilentBooleanResultCallback()
        )
        // Handlers are added before the first load, so events arriving during the load already
        // reach the view model.
        imManager.onTyping(viewModel.eventHandler)
        imManager.onReadReceipt(viewModel.actionHandler)
        imManager.messageManager.addPendingListener(viewModel.conversationMerger)
        imManager.addListener(viewModel.sessionTracker)
        // A null result means the page failed, and the current list is then left unchanged.
        val loadConversations = (viewModel.getDataSource().loadLocalConversations())
        if (loadConversations != null) {
            viewModel.updateConversations(loadConversations, true)
        }
        viewModel.loadingFlow.value = false
    }
}
