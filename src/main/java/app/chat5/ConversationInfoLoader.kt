/*
 * Builds the chat list from the users returned by the history video users request: the client
 * fetches each user's private conversation, and users with a found conversation become
 * ConversationInfo entries marked as called. Full and local loads both take this same path. The
 * work runs on the IO dispatcher because it blocks a thread on a latch until every callback has
 * fired, and isLoading is cleared once the result is ready.
 */
package app.chat5

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.chat.viewmodel.ConversationInfo
import com.live.darling.libs.im.core.model.ConversationType
import com.live.darling.libs.im.core.model.IMConversation
import com.live.darling.libs.raynet.base.publish.Priority
import app.rongcloud.ConversationCallback
import app.im.mapping.RongConversationTypeMapper.toRongConversationType
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import com.live.darling.libs.scommon.RPCReason
import app.proto.GetHistoryVideoUsersReq
import app.proto.GetHistoryVideoUsersResp
import app.rpc.ApiResult
import app.chat.UserInfoListCollector
import kotlinx.coroutines.flow.Flow
import app.chat.UserInfoRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

class ConversationInfoLoader(
    model: ChatListViewModel,
    private val conversationRepository: UserInfoRepository
) : ConversationListSource() {
    override suspend fun loadConversations(): List<ConversationInfo> {
        return loadConversationInfos()
    }

    override suspend fun loadLocalConversations(): List<ConversationInfo> {
        return loadConversationInfos()
    }

    private suspend fun loadConversationInfos() = withContext(Dispatchers.IO) {
        val usersResponse = conversationRepository.client.fetchUserPrivacy(
            GetHistoryVideoUsersReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // The response is cast to a flow of ApiResult and collected by UserInfoListCollector on
        // the Default dispatcher; a failed result becomes an empty user list, so the latch starts
        // at zero and the wait returns at once.
        val result: ResponseResult<List<BizUserInfo>> =
            withContext(Dispatchers.Default) { UserInfoListCollector(usersResponse as Flow<ApiResult<GetHistoryVideoUsersResp>>)() }
        val userList = result.getOrNull() ?: emptyList()
        // One count per user: both the success and the error callback count down, so a failed
        // lookup still releases the wait.
        val latch = CountDownLatch(userList.size)
        // A concurrent map because the callbacks may write from threads other than the waiting
        // one; entries are keyed by realUid.
        val conversationMap = ConcurrentHashMap<Long, IMConversation>()

        userList.forEach { userInfo ->
            RongIMClient.getInstance().getConversation(
                toRongConversationType(ConversationType.PRIVATE),
                userInfo.realUid.toString(),
                ConversationCallback(
                    { conversation ->
                        conversationMap[userInfo.realUid] = conversation
                        latch.countDown()
                    },
                    { error ->
                        AppLogger.instance.error(
                            "ChatListViewModel",
                            "called getConversation error: $error"
                        )
                        latch.countDown()
                    }
                )
            )
        }

        // Blocks until every lookup has answered, successfully or not.
        latch.await()

        // Keeps the order of userList and drops users whose lookup failed, so three users with one
        // error give two entries.
        userList.mapNotNull { userInfo ->
            conversationMap[userInfo.realUid]?.let { ConversationInfo(it, userInfo, called = true) }
        }
    }.also {
        // Runs after the IO block has produced its list, whether or not any conversations were
        // found.
        isLoading.value = false
    }
}
