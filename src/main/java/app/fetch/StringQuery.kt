/*
 * Requests a game code over the room RPC service and returns it as a ResponseResult<String>.
 * fetchString issues the request, then on the IO dispatcher drops nulls and maps replies through
 * StringMapFlow and StringMapCollector. Upstream exceptions become error results, and only the
 * first result is kept.
 */
package app.fetch

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.FollowStub
import app.proto.GetSudGameCodeReq
import app.proto.GetSudGameCodeRsp
import app.proto.RoomRpcService
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

class StringQuery(route: FollowStub) {
    val service: RoomRpcService = route

    suspend fun fetchString(): ResponseResult<String> {
        // This call runs on the caller's dispatcher; only collecting the returned flow moves to
        // IO. The unchecked cast lets the mapper accept any payload and check its type later.
        val gift = service.getSudGameCode(
            GetSudGameCodeReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        ) as Flow<ApiResult<*>>
        // Map each reply to a success result; a failure becomes an error result.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            StringMapFlow(gift.filterNotNull()).catch { error ->
                emit(ErrorResponseResult(error))
            }.first()
        }
    }

    private class StringMapFlow(private val upstream: Flow<ApiResult<*>>) : Flow<ResponseResult<String>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<String>>) {
            upstream.collect(StringMapCollector(collector))
        }
    }

    private class StringMapCollector(
        private val collector: FlowCollector<ResponseResult<String>>,
    ) : FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            // Data that is null or not a GetSudGameCodeRsp throws here and comes back as an error
            // result.
            val data = value.data as GetSudGameCodeRsp
            collector.emit(SuccessResponseResult(data.sud_code, value.toast))
        }
    }
}
