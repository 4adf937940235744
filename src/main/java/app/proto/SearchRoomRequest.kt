/*
 * Issues the Search.SearchRoom call and emits its result to a FlowCollector as one
 * ApiResult<SearchRoomRsp>. The RelationQueryFactory client supplies firstValue, secondValue,
 * thirdValue and a default connection type for the send. invoke waits on a cancellable
 * continuation that SearchRoomResponseHandler completes with a decoded SearchRoomRsp or a
 * NetException. SearchRoomCancelHandler is bound to the same continuation and cancels the send's
 * Job. Only a normal resume leads to the emit, so failure and cancellation both end invoke by
 * throwing.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.net.Response2
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationQueryFactory

/**
 * Nothing here is mutated by invoke, so each invocation sends an independent request.
 */
class SearchRoomRequest(
    private val request: SearchRoomReq,
    private val client: RelationQueryFactory,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val tag: Long?,
    private val priority: Priority?,
    private val traceId: String?,
) : suspend (FlowCollector<ApiResult<SearchRoomRsp>>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<ApiResult<SearchRoomRsp>>) {
        // The lambda runs before suspension, so an exception inside it propagates straight out of
        // invoke.
        val response = suspendCancellableCoroutine<ApiResult<SearchRoomRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Search", "SearchRoom requested: $request")
            }
            val requestName = "Search.SearchRoom"
            // Registration repeats on every invoke and always happens before the send.
            RequestRegistry.register(
                client.firstValue, requestName, SearchRoomReq.ADAPTER, SearchRoomRsp.ADAPTER
            )
            // Without a RequestApi the call stops here with IllegalStateException, and no request
            // is sent.
            val service = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val requestApi = service as RequestApi
            // A non-null connectionType overrides the client's own connection type; firstValue is
            // used both here and when recording the payload types.
            val requestHandle = requestApi.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = requestName,
                reason = timeout,
                body = request.encode(),
                timeout = tag,
                priority = priority,
                tag = traceId,
                responseHandler = SearchRoomResponseHandler(continuation)
            )
            // Attached after send, but kotlinx runs it immediately if the continuation was already
            // cancelled, so the Job is still cancelled.
            continuation.invokeOnCancellation(SearchRoomCancelHandler(requestHandle))
        }
        // Skipped when the continuation resumes with an exception or is cancelled.
        scope.emit(response)
    }


    /**
     * Bridges coroutine cancellation to the request Job. The cause p1 is ignored, and the warning
     * is logged unconditionally.
     */
    class SearchRoomCancelHandler(
        val callHandle: Job
    ) : (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {
            RayNetLog.warn("Search", "SearchRoom was canceled")
            callHandle.cancel()
        }
    }

    class SearchRoomResponseHandler(
        val continuation: CancellableContinuation<ApiResult<SearchRoomRsp>>,
    ) : (Response2) -> Unit {
        /**
         * kotlinx ignores a resume on an already-cancelled continuation, so a response that
         * arrives after cancellation has no effect.
         */
        override fun invoke(p1: Response2) {
            if (p1.isSuccess) {
                // A null body gives rsp null, and a default SearchRoomRsp is used in its place.
                val rsp = p1.body?.let { SearchRoomRsp.ADAPTER.decode(it) }
                continuation.resume(ApiResult(rsp ?: SearchRoomRsp(), p1.toast, p1.serverTime))
                if (p8_2.a) {
                    // Logs after resuming, only when p8_2.a is set.
                    RayNetLog.info("Search", "SearchRoom requested successfully: $rsp")
                }
            } else {
                // All error fields, plus toast and raw body, are packed into the NetException that
                // invoke rethrows.
                continuation.resumeWithException(
                    NetException(
                        p1.netCode, p1.netMessage, p1.code, p1.message,
                        p1.toast, p1.body
                    )
                )
            }
        }
    }


}
