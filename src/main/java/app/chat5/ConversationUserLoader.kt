/*
 * Filters a conversation list by the stored follow-filter flag and publishes it with user info
 * attached. Relation or user fetch failures fall back to empty data, so rows that need that data
 * are dropped. Once the state is set, an online-status refresh and a second user merge are
 * launched.
 */
package app.chat5

import app.di.ServiceLocator
import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.chat.viewmodel.ConversationInfo
import com.live.darling.libs.chat.viewmodel.ConversationInfo.Companion.withUserInfo
import kotlin.coroutines.EmptyCoroutineContext

suspend fun loadConversationUsers(list:List<ConversationInfo>,viewModel: ChatListViewModel){
    //获取用户的关注关系和用户信息，按筛选状态过滤会话列表
    val userIds = list.map { it.conversation.targetId.toLong() }
    val relationsResult=viewModel.imRepository.fetchRelations(userIds)
    val relations=relationsResult.getOrNull()?: emptyMap()
    val userResult = viewModel.repository.scheduler.fetchBizUsers(userIds, UserInfoScene.SCENE_CHAT)
    val users = userResult.getOrNull() ?: emptyList()
    // Keyed by the uid string so it matches targetId directly.
    val getUsers = users.associateBy { it.uid.toString() }
    val queryFollow=ServiceLocator.getLocalStore().filterState.value
    val filterList = list.filter { conv ->
        val uid = conv.conversation.targetId
        val isNat=uid=="10002" || uid=="10000002"
        // Flag on keeps only followed peers outside the two fixed ids; flag off always keeps those
        // two ids and keeps others only when their user info marks them as audience, so a missing
        // user drops the row.
        if(queryFollow){
            !isNat && relations[uid.toLong()]?.isFollowed==true
        }else if(isNat) true else{
            val userinfo = getUsers[uid]
           userinfo?.isAudience==true //观众
        }
    }
    viewModel.conversationsState.value=filterList.map { conv ->
        val userinfo = getUsers[conv.conversation.targetId]
        conv.withUserInfo(userinfo)
    }
    viewModel.launchWithContext(EmptyCoroutineContext) {
        ChatOnlineStatusRefresh(viewModel).refresh()
    }
    viewModel.launchWithContext(EmptyCoroutineContext) {
        mergeConversationUsers(viewModel)
    }
}
