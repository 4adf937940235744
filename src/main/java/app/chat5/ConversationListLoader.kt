/*
 * Pages through the private conversation list, with each request starting at a timestamp and the
 * sent time of a page's last conversation becoming the start of the next request.
 * loadConversations repeats this until a page fails or comes back short, and local loads use the
 * same path. The callback-based client call is turned into a suspending one with suspendCoroutine,
 * and isLoading reports whether the last page was full.
 */
package app.chat5

import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.chat.viewmodel.ConversationInfo
import com.live.darling.libs.im.core.model.ConversationType
import com.live.darling.libs.im.core.model.IMConversation
import app.rongcloud.ConversationListCallback
import app.im.mapping.RongConversationTypeMapper.toRongConversationType
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.coroutineScope
import app.logging.AppLogger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ConversationListLoader(private val viewModel: ChatListViewModel) : ConversationListSource() {
    private val pageSize: Int = 500
    /**
     * Set by the success callback and read by loadConversations after each page, so pages have to
     * be requested one at a time.
     */
    private var lastTimestamp: Long = 0L

    override suspend fun loadConversations(): List<ConversationInfo> {
        // The first request passes 0 as the timestamp; later requests pass the value left by the
        // previous page.
        var l = 0L
        val list = mutableListOf<ConversationInfo>()
        while (true) {
            val page = loadConversationPage(pageSize, l) ?: break
            list += page
            l = lastTimestamp
            // With a page size of 500, pages of 500, 500 and 120 make three requests and 1120
            // items; an empty page also stops here, and a failed page breaks earlier, keeping what
            // was already gathered.
            if (page.size < pageSize) break
        }
        AppLogger.instance.log("ChatListViewModel", "allChatList ${list.size}")
        return list
    }

    override suspend fun loadLocalConversations(): List<ConversationInfo> {
        return loadConversations()
    }

    suspend fun loadConversationPage(pageSize: Int, timestamp: Long): List<ConversationInfo>? {
        val result: List<ConversationInfo>? = coroutineScope {
            suspendCoroutine { continuation ->
                val types: Array<Conversation.ConversationType> =
                    listOf(ConversationType.PRIVATE).map {
                        toRongConversationType(it)
                    }.toTypedArray()
                AppLogger.instance.log("RongIM", "getConversationListByPage callFunction time:$timestamp count:$pageSize")

                RongIMClient.getInstance().getConversationListByPage(
                    ConversationListCallback(
                        { list: List<IMConversation> ->
                            // The last conversation's time is where the next page starts.
                            list.lastOrNull()?.let {
                                // An empty page leaves the previous timestamp in place.
                                lastTimestamp = it.sentTime
                            }
                            val items = list.map { ConversationInfo(it) }
                            continuation.resume(items)
                        },
                        { error ->
                            AppLogger.instance.error("ChatListViewModel", "anchor list loadConversations error: $error")
                            // Resuming with null ends the caller's paging loop; the view model is
                            // then asked to refresh.
                            continuation.resume(null)
                            viewModel.onRefresh()
                        }
                    ),
                    timestamp,
                    pageSize,
                    *types,
                )
            }
        }
        // True only when a full page arrived, meaning more may remain; a failed or short page
        // gives false.
        isLoading.value = (result?.size ?: 0) >= pageSize
        return result
    }
}
