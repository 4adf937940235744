/*
 * Two user actions from chat input: sending a text message or sending an emoji.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.base2.ViewEvent
import cytetra.EmojiDetail

sealed class ChatEvent : ViewEvent() {
    data class SendMsg(val msg: String) : ChatEvent()

    data class SendEmoji(val emoji: EmojiDetail) : ChatEvent()
}
