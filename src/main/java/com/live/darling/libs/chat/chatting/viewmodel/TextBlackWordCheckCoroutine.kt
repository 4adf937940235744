/*
 * Sends a text message, first passing it through the server's banned-word check for the IM text
 * scene when asked.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import com.live.darling.data.model.im.TextMessageContent
import com.live.darling.data.repo.common.CommonRepo

suspend fun MessageSendViewModel.checkTextBlackWord(checkBlackWord: Boolean, text: String) {
    if (!checkBlackWord) {
        sendMessage(TextMessageContent(text))
        return
    }
    commonRepo.checkBlackWord(text, CommonRepo.BlackWordScene.IM_TEXT).let { result ->
        if (result.isSuccess && result.getOrNull() == true) {
            sendMessage(TextMessageContent(text))
        } else {
            emitState(MessageSendEvent.TextBlackWordFail(text))
        }
    }
}
