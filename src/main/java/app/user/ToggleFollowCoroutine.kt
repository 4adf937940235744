/*
 * Blocks or unblocks a user depending on enabled and turns the first RPC reply into a success or
 * error result, which is passed to A3 on both paths.
 */
package app.user

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import app.proto.BlockUserReq
import app.proto.UnBlockUserReq
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileViewModel.toggleFollowCoroutine(
  userId: Long,
  enabled: Boolean
) {
  val result = if (enabled) {
    // When true, sends a BlockUserReq through fetchDraft with no reason value and middle priority.
    val flow = userRepository.client.fetchDraft(BlockUserReq(userId), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<*>>
    // The first emitted reply becomes a success that carries its toast. An exception thrown
    // upstream becomes an ErrorResponseResult instead of propagating.
    withContext(Dispatchers.IO) { flow.map<_, ResponseResult<Unit>> { SuccessResponseResult(Unit, it.toast) }.catch { emit(ErrorResponseResult(it)) }.first() }
  } else {
    // When false, sends an UnBlockUserReq through fetchGallery with the same options.
    val flow = userRepository.client.fetchGallery(UnBlockUserReq(userId), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<*>>
    withContext(Dispatchers.IO) { flow.map<_, ResponseResult<Unit>> { SuccessResponseResult(Unit, it.toast) }.catch { emit(ErrorResponseResult(it)) }.first() }
  }
  if (result is SuccessResponseResult) {
    // isBlocked changes and BlockResultState is emitted only after a successful reply, so a
    // failure leaves the old flag.
    isBlocked = enabled
    emitState(BlockResultState(enabled))
  }
  result.A3()
}
