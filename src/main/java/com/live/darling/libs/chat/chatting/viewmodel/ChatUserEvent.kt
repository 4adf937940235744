/*
 * Defines the states a chat user view model emits: a user data update, or a message action passed
 * on as a chat intent.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import app.base2.BaseViewState
import com.live.darling.data.model.user.BizUserInfo

sealed class ChatUserEvent : BaseViewState() {
    //用户数据更新
    data class OnUserUpdate(val firstInit: Boolean, val user: BizUserInfo) : ChatUserEvent()

    data class PostChatIntent(val intent: ChatMenuEvent.MessageAction) : ChatUserEvent()
}
