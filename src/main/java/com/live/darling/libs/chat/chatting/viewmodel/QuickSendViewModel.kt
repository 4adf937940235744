/*
 * Holds quick-reply UI state as Compose snapshot state: a sending flag that starts false and a
 * list of quick-reply contents that starts empty. On an Idle event, it launches a QuickSendLoader
 * built with this view model as the coroutine body.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import app.base2.BaseViewState

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.base2.ViewEvent
import chat.BaseChatViewModel
import app.chat3.ChatGiftState
import app.chat3.QuickSendLoader
import com.live.darling.data.model.im.ChatQuickReplyContent
import kotlin.coroutines.EmptyCoroutineContext
import app.chat.UserInfoRepository

class QuickSendViewModel internal constructor(internal val repo: UserInfoRepository) : BaseChatViewModel<ViewEvent, BaseViewState>() {
    /**
     * Compose snapshot state, so composables that read it recompose when the value changes.
     */
    internal val sendingState = mutableStateOf(false)
    /**
     * A snapshot list: adding or removing entries is observed by Compose readers.
     */
    internal val quickReplyQueue = SnapshotStateList<ChatQuickReplyContent>()

    override fun handleEvent(event: ViewEvent) {
        // The cast throws for events that are not ChatGiftState; only Idle does anything, and
        // other actions are ignored.
        event as ChatGiftState
        when (event) {
            is ChatGiftState.Idle -> {
                // The QuickSendLoader instance itself is passed as the block to launchWithContext.
                launchWithContext(EmptyCoroutineContext, QuickSendLoader(this@QuickSendViewModel))
            }
            else -> {}
        }
    }
}
