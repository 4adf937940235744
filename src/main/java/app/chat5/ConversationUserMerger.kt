/*
 * Re-fetches user info for the conversations already in state and writes it back into each one.
 */
package app.chat5

import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.libs.chat.viewmodel.ChatListViewModel

suspend fun mergeConversationUsers(viewModel: ChatListViewModel){
        //查询到用户信息，合并回会话列表
        val users = viewModel.conversationsState.value!!.map { it.conversation.targetId.toLong() }
        val userResult = viewModel.repository.scheduler.fetchBizUsers(users, UserInfoScene.SCENE_CHAT)
        val getUsers = userResult.getOrNull()
        // On fetch failure the state stays unchanged.
        if(getUsers==null)return
        viewModel.conversationsState.value=viewModel.conversationsState.value!!.map { conv ->
            val getUser = getUsers.firstOrNull { conv.conversation.targetId==it.realUid.toString() }
            conv.copy(userInfo = getUser)
        }
}
