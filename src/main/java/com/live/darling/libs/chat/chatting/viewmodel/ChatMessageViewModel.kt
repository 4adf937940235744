/*
 * Holds the state of a chat's message list in flows, built from a RongImClient source. Initialize
 * registers four listener objects, fetches the conversation, and requests the 20 newest history
 * messages, with results arriving through callback handlers that receive this view model.
 * MessageAction updates or inserts one message, and LoadMore runs a continuation that loads older
 * messages. onCleared removes the same listener instances registered at Initialize, so those
 * fields must stay fixed for the view model's lifetime.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import app.base2.BaseViewState

import androidx.compose.runtime.mutableStateOf
import chat.BaseChatViewModel
import app.chat3.ChatMessageReceivedListener
import app.chat3.ConversationSelectHandler
import app.chat3.ExpansionUpdateListener
import app.chat3.InsertMessageContinuation
import app.chat3.LoadMoreMessagesContinuation
import app.chat3.LocalHistoryLoadedHandler
import app.chat3.SentMessageListener
import app.im.listener.PendingMessageListener
import com.live.darling.libs.im.core.model.IMMessage
import imcallbacks.ConversationErrorHandler
import imcallbacks.HistoryErrorHandler
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

import app.logging.AppLogger
import app.base2.ViewEvent
import app.rongcloud.ConversationCallback
import app.rongcloud.LocalHistoryCallback
import app.rongcloud.RongImClient
import app.im.mapping.RongConversationTypeMapper

class ChatMessageViewModel : BaseChatViewModel<ViewEvent, BaseViewState>() {
    @JvmField val loadingState = kotlinx.coroutines.flow.MutableStateFlow(false)
    val selectedMessage = mutableStateOf<IMMessage?>(null)
    @JvmField val messagesState = kotlinx.coroutines.flow.MutableStateFlow(emptyList<IMMessage>())
    /**
     * This is the same MutableStateFlow as messagesState, not a read-only view, so writes through
     * either name change both. The same holds for pendingTarget and hasMore.
     */
    val messages = messagesState

    @JvmField val pendingTargetState = kotlinx.coroutines.flow.MutableStateFlow<com.live.darling.libs.im.core.model.IMConversation?>(null)
    val pendingTarget = pendingTargetState

    @JvmField val hasMoreState = kotlinx.coroutines.flow.MutableStateFlow(false)
    val hasMore = hasMoreState
    val draftMessage = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * These instances are created once and passed to both registration and removal. Replacing one
     * after Initialize would leave the old listener registered after onCleared.
     */
    val receiveListener: ChatMessageReceivedListener = ChatMessageReceivedListener(this)
    val connectionListener: SentMessageListener = SentMessageListener(this)
    val historyListener: ExpansionUpdateListener = ExpansionUpdateListener(this)
    /**
     * This anonymous object overrides nothing and relies only on the interface's default members.
     */
    val messageReceiver: PendingMessageListener = object : PendingMessageListener {}

    override fun onCleared() {
        with(source as RongImClient) {
            // The map's entry for receiveListener holds the SDK wrapper that was registered. A
            // null result, for example when Initialize never ran, skips the SDK removal.
            val message = messageManager.listenerMap.remove(receiveListener) as OnReceiveMessageWrapperListener?
            if (message != null) {
                RongCoreClient.removeOnReceiveMessageListener(message)
            }
            messageManager.removeSendListener(connectionListener)
            messageManager.removePendingListener(messageReceiver)
            messageManager.expansionListeners.remove(historyListener)
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // Events that are not ChatMenuEvent throw ClassCastException after nothing has been
        // logged.
        val chatUiEvent = event as ChatMenuEvent
        AppLogger.instance.log("ChatViewModel", "$chatUiEvent")
        when (chatUiEvent) {
            is ChatMenuEvent.Initialize -> {
                with(source as RongImClient) {
                    onTyping(receiveListener)
                    onReadReceipt(connectionListener)
                    messageManager.addPendingListener(messageReceiver)
                    onMessageRecalled(historyListener)

                    // The conversation arrives asynchronously: success goes to
                    // ConversationSelectHandler and failure goes to ConversationErrorHandler.
                    RongIMClient.getInstance().getConversation(
                        RongConversationTypeMapper.toRongConversationType(this@ChatMessageViewModel.conversationType),
                        targetId,
                        ConversationCallback(
                            ConversationSelectHandler(this@ChatMessageViewModel),
                            ConversationErrorHandler
                        ) as RongIMClient.ResultCallback<Conversation>
                    )
                    clearConversation(conversationType, targetId)
                    // An oldest message id of -1 asks the SDK to start from the newest message,
                    // with at most 20 returned. The result passes through LocalHistoryCallback
                    // with the messageManager to LocalHistoryLoadedHandler.
                    RongIMClient.getInstance().getHistoryMessages(
                        RongConversationTypeMapper.toRongConversationType(this@ChatMessageViewModel.conversationType),
                        targetId,
                        -1,
                        20,
                        LocalHistoryCallback(
                            messageManager,
                            LocalHistoryLoadedHandler(this@ChatMessageViewModel),
                            HistoryErrorHandler
                        ) as RongIMClient.ResultCallback<List<Message>>
                    )
                }
            }

            is ChatMenuEvent.MessageAction -> {
                upsertMessage(chatUiEvent.message)
            }

            is ChatMenuEvent.LoadMore -> {
                @Suppress("UNCHECKED_CAST")
                launchWithContext(EmptyCoroutineContext, LoadMoreMessagesContinuation(this@ChatMessageViewModel, null) as suspend CoroutineScope.() -> Unit)
            }

        }
    }

    // Replaces the matching message in the list, or inserts it when absent
    fun upsertMessage(b: IMMessage) {
        launchWithContext(EmptyCoroutineContext) {
            val list = messagesState.value
            // A match needs all three fields to be equal. A message with the same messageId but a
            // different sentTime is treated as new and inserted.
            val messageIndex = list.indexOfFirst {
                it.messageId == b.messageId
                        && it.sentTime == b.sentTime
                        && it.uId == b.uId
            }
            if (messageIndex < 0) {
                // Insertion goes through the companion, which launches a further coroutine, so the
                // list is not updated before this block returns.
                insertMessageToList(this@ChatMessageViewModel, b)
            } else {
                AppLogger.instance.log("ChatViewModel", "updateMessageInList: message = $b")
                // Building a new list instead of mutating the current value leaves earlier
                // readers' lists unchanged. It also gives the StateFlow a new value to compare.
                val arrayList = ArrayList(list)
                arrayList[messageIndex] = b.copy()
                messagesState.value= arrayList
            }
        }
    }

    companion object {

        @JvmStatic
        fun insertMessageToList(model: ChatMessageViewModel, b: IMMessage) {
            AppLogger.instance.log("ChatViewModel", "insertMessageToList: message = $b")
            model.launchWithContext(
                EmptyCoroutineContext,
                @Suppress("UNCHECKED_CAST")
                (InsertMessageContinuation(model, b, null) as suspend CoroutineScope.() -> Unit)
            )
        }
    }
}
