package app.chat5

import app.im.mapping.RongConversationTypeMapper
import app.logging.AppLogger
import app.rongcloud.ConversationListCallback
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.chat.viewmodel.ConversationInfo
import com.live.darling.libs.im.core.model.ConversationType
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Pages the private conversation list from RongIMClient, using a returned conversation's sent time
 * as the cursor for the next request.
 */
class ChatConversationSource(private val viewModel: ChatListViewModel) : ConversationListSource() {
    private val pageSize = 20
    /**
     * Cursor used by loadConversations. It starts at 0 and is replaced after each successful page
     * that is not empty.
     */
    private var oldestSentTime: Long = 0

    override suspend fun loadConversations(): List<ConversationInfo>? {
        return this.loadConversationPage(this.pageSize, this.oldestSentTime)
    }

    suspend fun loadConversationPage(
        pageSize: Int,
        oldestSentTime: Long
    ): List<ConversationInfo>? {
        val conversations = coroutineScope {
            // Bridges the Rong callback into a suspend call. Each callback branch resumes exactly
            // once.
            suspendCoroutine<List<ConversationInfo>?> { continuation ->
                val conversationTypes = arrayOf(ConversationType.PRIVATE)
                    .map { type -> RongConversationTypeMapper.toRongConversationType(type) }
                AppLogger.instance.log(
                    "RongIM",
                    "getConversationListByPage callFunction time:$oldestSentTime count:$pageSize"
                )
                RongIMClient.getInstance().getConversationListByPage(
                    ConversationListCallback(
                        { conversations ->
                            // Remember the cursor for the next page
                            conversations.lastOrNull()?.let { conversation ->
                                this@ChatConversationSource.oldestSentTime = conversation.sentTime
                            }
                            continuation.resume(conversations.map { conversation -> ConversationInfo(conversation) })
                        },
                        { error ->
                            AppLogger.instance.error(
                                "ChatListViewModel", "loadConversations error: $error"
                            )
                            // A failed page resolves to null, so hasMore becomes false. A refresh
                            // is then requested.
                            continuation.resume(null)
                            viewModel.onRefresh()
                        }),
                    oldestSentTime,
                    pageSize,
                    *conversationTypes.toTypedArray()
                )
            }
        }
        // A full page means more conversations may follow
        this.hasMore.value = (conversations?.size ?: 0) >= pageSize
        return conversations
    }

    /**
     * Reloads from time 0, fetching at least pageSize and at least as many as are already shown.
     * For example, 35 shown gives a count of 35, and 5 shown gives 20.
     */
    override suspend fun loadLocalConversations(): List<ConversationInfo>? {
        return loadConversationPage(
            if (this.conversations.value.size < pageSize) pageSize else this.conversations.value.size,
            0
        )
    }
}
