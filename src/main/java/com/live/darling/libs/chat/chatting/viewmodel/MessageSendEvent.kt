/*
 * Lists the send states a message-sending view model emits: about to send, sent, failed with its
 * error, and text refused by the banned-word check.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import app.base2.BaseViewState
import com.live.darling.libs.im.core.model.IMMessage
import com.live.darling.libs.im.core.model.IMMessageContent
import im.status.IMError

sealed class MessageSendEvent : BaseViewState() {

    /**
     * 消息即将发出
     */
    data class OnMsgSend(val content: IMMessageContent) : MessageSendEvent()

    /**
     * 消息发送成功
     */
    data class OnMsgSendSuc(val message: IMMessage) : MessageSendEvent()

    /**
     * 消息发送失败
     *
     * @param message 原始消息
     * @param error 消息错误
     */
    data class OnMsgSendFail(val message: IMMessage, val error: IMError) : MessageSendEvent()

    /**
     * 文本违禁词检查失败
     */
    data class TextBlackWordFail(val text: String) : MessageSendEvent()
}
