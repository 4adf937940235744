/*
 * Casts the event to ShowMessage, which throws for any other event, then hands its message to
 * sendGiftMessage.
 */
package com.live.darling.libs.chat.chatting.viewmodel

suspend fun ChatGiftViewModel.GiftSendCoroutine(event: ChatUiEvent) {
    val msg = (event as ChatUiEvent.ShowMessage).message
    ChatGiftViewModel.sendGiftMessage(this, msg)
}
