/*
 * A suspend task that fetches the quick-reply list and appends it to viewModel.quickReplyQueue.
 * The fetch flow from viewModel.repo.client is wrapped in QuickReplyLoader, and its load() is
 * awaited off the caller's thread. The passed scope is unused.
 */
package app.chat3

import app.chat.QuickReplyLoader
import app.proto.QuickReplyListRequest
import app.proto.QuickReplyListResponse
import app.rpc.ApiResult
import com.live.darling.data.model.im.ChatQuickReplyContent
import kotlinx.coroutines.flow.Flow
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.chat.chatting.viewmodel.QuickSendViewModel
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
class QuickSendLoader(private val viewModel: QuickSendViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Requests the list with argument 0 and runs the load on the kotlinx.coroutines.Dispatchers.IO context.
        val result = withContext(kotlinx.coroutines.Dispatchers.IO) { QuickReplyLoader(viewModel.repo.client.fetchUserSettings(QuickReplyListRequest(), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<QuickReplyListResponse>>).load() }
        // Only a SuccessResponseResult adds items; any other result leaves the queue as it was.
        // addAll appends without clearing, so each run adds the fetched entries again.
        if (result is SuccessResponseResult<*>) {
            viewModel.quickReplyQueue.addAll(result.value as List<ChatQuickReplyContent>)
        }
    }

}
