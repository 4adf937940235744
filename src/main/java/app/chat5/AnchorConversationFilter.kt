package app.chat5

import app.logging.AppLogger
import app.pagecache.NotifyFlows
import app.proto.BatchGetUserIdentityReq
import com.live.darling.libs.scommon.RPCReason
import app.user2.UserRolesLoader
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.data.model.user.UserRoles
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.chat.viewmodel.ConversationInfo
import com.live.darling.libs.chat.viewmodel.ConversationInfo.Companion.withUserInfo
import app.rpc.ApiResult
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Narrows the conversations to anchor peers and attaches user info and roles. When fromTop is set,
 * it also signals unread anchor messages.
 */
internal class AnchorConversationFilter(
    private val conversations: List<ConversationInfo>,
    private val viewModel: ChatListViewModel,
    private val fromTop: Boolean
) {
    suspend operator fun invoke() {
        AppLogger.instance.log("ChatListViewModel", "filterAnchor conversation")
        val uids = ArrayList<Long>(conversations.size)
        for (conversationInfo in conversations) {
            // targetId must be numeric. toLong throws NumberFormatException otherwise.
            uids.add(conversationInfo.conversation.targetId.toLong())
        }
        val response = viewModel.repository.scheduler.fetchBizUsers(
            uids,
            UserInfoScene.SCENE_CHAT
        )
        // If the user lookup fails, no peer can be confirmed as an anchor, so the list becomes
        // empty.
        val users: List<BizUserInfo> = response.getOrNull() ?: emptyList()
        // Keys are strings so they match targetId without conversion.
        val usersByUid = users.associateBy { user -> user.uid.toString() }
        // Keep only conversations whose peer is an anchor
        val anchorConversations = ArrayList<ConversationInfo>()
        for (conversationInfo in conversations) {
            val bizUserInfo = usersByUid[(conversationInfo.conversation.targetId)]
            if (bizUserInfo != null && bizUserInfo.isAnchor) {
                anchorConversations.add(conversationInfo)
            }
        }
        val anchorConversationsWithInfo = ArrayList<ConversationInfo>(anchorConversations.size)
        for (conversationInfo in anchorConversations) {
            anchorConversationsWithInfo.add(
                conversationInfo.withUserInfo(
                    usersByUid[(conversationInfo.conversation.targetId)]
                )
            )
        }
        // The filtered list is published before roles arrive. Roles are merged in afterwards.
        viewModel.conversationsState.value = anchorConversationsWithInfo
        viewModel.launchWithContext(EmptyCoroutineContext) { ChatOnlineStatusRefresh(viewModel).refresh() }
        this.viewModel.launchWithContext(
            EmptyCoroutineContext,
            {
                // Reads the state when the job runs, so it covers whatever list is current then.
                val currentConversations = viewModel.conversationsState.value
                val peerUids = ArrayList<Long>(currentConversations.size)
                for (conversationInfo in currentConversations) {
                    peerUids.add(conversationInfo.conversation.targetId.toLong())
                }
                val request = BatchGetUserIdentityReq(peerUids)
                val rolesByUid = HashMap<Long, UserRoles>()
                val responses = viewModel.repository.content
                    .fetchReply(
                        request,
                        RPCReason.RPC_REASON_NONE.value,
                        null,
                        null,
                        Priority.MIDDLE,
                        "",
                    )
                val rolesResponse = withContext(
                    Dispatchers.IO,
                ) { UserRolesLoader(responses as Flow<ApiResult<*>>, rolesByUid).load() as ResponseResult<HashMap<Long, UserRoles>> }
                // If the role request fails, the list is left as it is.
                val rolesMap = rolesResponse.getOrNull() ?: return@launchWithContext
                viewModel.conversationsState.value = viewModel.conversationsState.value
                    .map { conversationInfo ->
                        conversationInfo.copy(
                            role = rolesMap[(conversationInfo.conversation.targetId.toLong())]
                        )
                    }
            })
        for (conversationInfo in anchorConversationsWithInfo) {
            val unreadCount = conversationInfo.conversation.unreadCount
            val emitter = NotifyFlows.BoolFlowHolder.boolFlow
            AppLogger.instance.log(
                "ChatListViewModel",
                "send unread msg count $unreadCount state ${emitter.replayCache.lastOrNull()}"
            )
            // Posts true only for the first unread anchor conversation, and only when fromTop is
            // set. Otherwise nothing is posted.
            if (conversationInfo.conversation.unreadCount > 0) {
                if (this.fromTop) {
                    AppLogger.instance.log("ChatListViewModel", "send Anchor new unread msg")
                    emitter.buffer.tryEmit(true)
                    break
                }
            }
        }
    }
}
