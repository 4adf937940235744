/*
 * Asks the conversation repository's client for in-live-room friends, loads the result off the
 * main thread and, on success, replaces the view model's user list with it.
 */
package app.chat5

import app.chat.UserRoomListLoader
import app.proto.GetInLiveRoomFriendsReq
import app.proto.GetInLiveRoomFriendsResp
import app.rpc.ApiResult
import com.live.darling.data.model.user.BizUserWithRoom
import kotlinx.coroutines.flow.Flow
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.chat.viewmodel.ChatListViewModel
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchConversationList(viewModel: ChatListViewModel){
    val f=viewModel.conversationRepository
    // The unchecked cast fixes the element type that UserRoomListLoader reads; the request sends
    // an empty body, no reason code and middle priority.
    val r = f.client.fetchUserBadges(
        GetInLiveRoomFriendsReq(),
        RPCReason.RPC_REASON_NONE.value,
        null,
        null,
        Priority.MIDDLE,
        "") as Flow<ApiResult<GetInLiveRoomFriendsResp>>
    // Loading runs on the IO dispatcher, and the list update below runs back on the caller's
    // context.
    val req = withContext(Dispatchers.IO) {
        UserRoomListLoader(r).load()
    }
    if (req is SuccessResponseResult<*>) {
        val infoList = req.value as List<BizUserWithRoom>
        // Clearing first makes this a replacement, not an append; any non-success result leaves
        // the old list in place.
        viewModel.userLiveData.clear()
        viewModel.userLiveData.addAll(infoList)
    }
}
