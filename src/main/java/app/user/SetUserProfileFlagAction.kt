/*
 * Asks the repository client for a user's block info and copies its block flag into the view
 * model's isBlocked. The response flow is mapped to a success holding the flag, and any thrown
 * error becomes an error result. Only the first emission is taken, on the IO dispatcher.
 */
package app.user

import app.proto.GetBlockInfoResp
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.proto.GetBlockInfoReq
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Queries a flag for the given user and stores it when the request succeeds. */
suspend fun UserProfileViewModel.setUserProfileFlag(uid: Long) {
    // The request carries the user id, no RPC reason and middle priority.
    val flow = userRepository.client.fetchVideo(
        GetBlockInfoReq(uid),
        RPCReason.RPC_REASON_NONE.value,
        null,
        null,
        Priority.MIDDLE,
        ""
    ) as Flow<ApiResult<GetBlockInfoResp>>
    // The toast is passed into the success result, but only the flag is read afterwards.
    val result = withContext(Dispatchers.IO) { flow.map<_, ResponseResult<Boolean>> { SuccessResponseResult(it.body.isBlock, it.toast) }.catch { emit(ErrorResponseResult(it)) }.first() }
    // Any non-success result leaves isBlocked unchanged.
    if (result is SuccessResponseResult<*>) {
        // This cast holds because the map above puts a Boolean in every success result.
        isBlocked = result.value as Boolean
    }
}
