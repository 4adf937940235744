/*
 * Wraps an incoming IMMessage in a MessageAction and emits it on the gift view model as a
 * PostChatIntent state.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import com.live.darling.libs.im.core.model.IMMessage

class GiftMessageHandler(private val viewModel: ChatGiftViewModel) : (IMMessage) -> Unit {
    override fun invoke(message: IMMessage) {
        val messageAction = ChatMenuEvent.MessageAction(message)
        viewModel.emitState(ChatUserEvent.PostChatIntent(messageAction))
    }
}
