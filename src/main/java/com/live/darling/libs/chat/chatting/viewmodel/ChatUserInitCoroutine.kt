/*
 * Loads the chat partner's profile in two steps: it shows any passed-in user at once, then fetches
 * the chat-scene profile and emits it again as an update.
 */
package com.live.darling.libs.chat.chatting.viewmodel

import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserInfoScene
import okhttp3.internal.toLongOrDefault

suspend fun ChatUserViewModel.postInitChatUser(info: BizUserInfo?) {
    info?.let { bizUser ->
        userInfoFlow.value = bizUser
        emitState(ChatUserEvent.OnUserUpdate(true, bizUser))
    }
    // With no known target user, the id is targetId parsed as a Long, or 0 if it is not a number.
    val result = userRepo.getUser(
        targetUserFlow.value?.realUid ?: targetId.toLongOrDefault(0L),
        UserInfoScene.SCENE_CHAT
    )
    if (result is SuccessResponseResult) {
        val user = result.value
        // firstInit stays true only if no user was stored yet, e.g. when info was null; a failed
        // fetch emits nothing.
        val firstInit = userInfoFlow.value == null
        userInfoFlow.value = user
        emitState(ChatUserEvent.OnUserUpdate(firstInit, user))
    }
}
