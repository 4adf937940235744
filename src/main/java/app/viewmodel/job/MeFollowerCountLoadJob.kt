/*
 * Fetches the visitor number once and stores it in the view model's followingCountState.
 */
package app.viewmodel.job

import app.proto.GetVisitorNumReq
import app.proto.GetVisitorNumResponse
import app.rpc.ApiResult
import app.user2.LongFetchFlow
import com.dalrarel.live.app.viewmodel.MeViewModel
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MeFollowerCountLoadJob(
    private val viewModel: MeViewModel
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val visitorNumFlow = LongFetchFlow.LongResultFlow(viewModel.userSource.followApi.fetchVisitorNum(
            GetVisitorNumReq(), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
        ) as Flow<ApiResult<GetVisitorNumResponse>>)
        // first() takes only the first emission, on IO; if the flow completes without emitting it
        // throws NoSuchElementException, and non-success results leave the state untouched.
        when (val result = withContext(Dispatchers.IO) { visitorNumFlow.first() }) {
            is SuccessResponseResult -> {
                viewModel.followingCountState.value = result.value
            }
            else -> Unit
        }
    }
}
