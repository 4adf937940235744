/*
 * Calls the sudGameLike RPC for one room and user and turns the first non-null item of the
 * returned flow into a Kotlin Result. The request is built on the IO dispatcher, and the flow is
 * collected on Main.
 */
package app.fetch

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.proto.SudGameLikeResp
import app.proto.LiveRpcService
import app.proto.SudGameLikeReq

class ResponseRepository(api: LiveRpcService) {
    /**
     * Stored as LiveRpcService, so only that interface's members are reachable here.
     */
    val api: LiveRpcService = api

    // 在 IO 线程发起请求，在主线程收集结果，异常时返回 Result.failure
    suspend fun fetchResponse(roomId: Long, uid: Long): Result<ApiResult<SudGameLikeResp>> {
        return withContext(Dispatchers.IO) {
            val flow = api.sudGameLike(
                SudGameLikeReq(roomId, uid),
                RPCReason.RPC_REASON_NONE.value,
                null,
                null,
                Priority.MIDDLE,
                ""
            ) as Flow<ApiResult<SudGameLikeResp>>
            // The value of this inner block is also the value of the outer IO block, so it becomes
            // the function's return value.
            withContext(Dispatchers.Main) {
                // catch sits upstream of first(), so errors raised inside the flow become
                // Result.failure, but an empty flow still makes first() throw
                // NoSuchElementException.
                flow.filterNotNull()
                    .map { Result.success(it) }
                    .catch { emit(Result.failure(it)) }
                    .first()
            }
        }
    }
}
