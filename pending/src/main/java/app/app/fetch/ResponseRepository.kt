package app.fetch

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import codec.ResponseParser
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.proto.GameGuideResp
import proto.LiveRpcApi
import app.proto.LiveRpcService
import app.proto.SudGameLikeReq
import app.sharing.q_2

class ResponseRepository(api: LiveRpcService) {
    /**
     * Stored as LiveRpcApi, so only that interface's members are reachable here.
     */
    val api: LiveRpcApi = api

    // 在 IO 线程发起请求，在主线程收集结果，异常时返回 Result.failure
    suspend fun fetchResponse(roomId: Long, uid: Long): Result<ApiResult<GameGuideResp>> {
        return withContext(Dispatchers.IO) {
            val flow = api.sudGameLike(
                SudGameLikeReq(roomId, uid, 4),
                ResponseParser,
                null,
                null,
                Priority.MIDDLE,
                ""
            )
            withContext(Dispatchers.Main) {
                // The catch only sees failures from q_2 and map; exceptions thrown by v() or by
                // the sudGameLike call above still escape fetchResponse.
                flow.filterNotNull()
                    .map { Result.success(it) }
                    .catch { emit(Result.failure(it)) }
                    .first()
            }
        }
    }
}
