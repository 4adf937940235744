/*
 * Turns conversation-list events into actions. A Loaded event clears each listed conversation
 * through the IM manager's listener registry. An Empty event launches a UserUrlCenterLoader that
 * is given this view model. loading and pendingConversation are exposed state flows, and
 * conversationState is the same flow object as pendingConversation, so writes to one show in the
 * other.
 */
package com.live.darling.libs.chat.viewmodel

import app.base2.BaseViewState

import app.base2.BaseViewModel
import app.base2.ViewEvent
import im.BaseImManager
import kotlin.coroutines.EmptyCoroutineContext
import app.logging.AppLogger
import app.user2.UrlCenterLoader
import app.chat5.UserUrlCenterLoader

/**
 * 会话列表
 */
class ConversationViewModel(
    val repository: UrlCenterLoader
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Lazy, so BaseImManager.instance is first read on the first Loaded event, not when the view
     * model is built.
     */
    private val conversationList by lazy {
        BaseImManager.instance.listenerRegistry
    }

    val loading = kotlinx.coroutines.flow.MutableStateFlow(false)
    val pendingConversation = kotlinx.coroutines.flow.MutableStateFlow<com.live.darling.data.model.common.UserUrlCenterInfo?>(null)
    val conversationState = pendingConversation

    override fun handleEvent(event: ViewEvent) {
        // The cast throws ClassCastException for any ViewEvent that is not a
        // ConversationListState; other list states fall into the empty else branch.
        when (val state = event as ConversationListState) {
            is ConversationListState.Loaded -> {
                val data = state.conversations
                AppLogger.instance.log("ConversationViewModel", "clearConversationList ${data.size}")
                // Each conversation is cleared by its conversationType and targetId; an empty list
                // logs a size of 0 and clears nothing.
                data.forEach { info ->
                    val suid = info.conversation.targetId
                    conversationList.clearConversation(info.conversation.conversationType, suid)
                }
            }

            is ConversationListState.Empty -> {
                // Passes EmptyCoroutineContext, so no extra context elements are added to whatever
                // launchWithContext supplies.
                launchWithContext(EmptyCoroutineContext) {
                    UserUrlCenterLoader(this@ConversationViewModel).load()
                }
            }

            else -> {
            }
        }
    }
}
