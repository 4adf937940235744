/*
 * Runs one Game.GetFindFriendList request through the FollowStub's host, path and tag, and emits
 * the outcome to the collector it is invoked with as a single ApiResult. It registers the adapters
 * for this method, sends the encoded request through the RequestApi found in ServiceLocator, and
 * suspends until the response handler resumes it. Success resumes with the decoded response and
 * then emits. Failure resumes with a NetException, which skips the emit. Cancelling the coroutine
 * cancels the send Job.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends Game.GetFindFriendList and emits the decoded result to the collector.
 */
public class GetFindFriendListCall(
    private val request: GetFindFriendListReq,
    private val client: FollowStub,
    private val connectionType: ConnectionType?,
    private val retries: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<GetFindFriendListResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetFindFriendListResponse>>): Unit = with(collector) {
        val result = suspendCancellableCoroutine<ApiResult<GetFindFriendListResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.debug("Game", "GetFindFriendList requested: $request")
            }

            // Registration runs on every invoke and pairs client.host and the method name with the
            // request and response adapters.
            RequestRegistry.register(
                client.host,
                "Game.GetFindFriendList",
                GetFindFriendListReq.ADAPTER,
                GetFindFriendListResponse.ADAPTER
            )
            // Throws IllegalStateException inside the suspending block when no RequestApi is
            // registered, before anything is sent.
            val requestApi = ServiceLocator.get(RequestApi::class.java) as RequestApi?
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            // client.tag is sent as token and client.path as url, while the constructor's tag goes
            // separately as tag. A null connectionType falls back to the client's.
            val requestCall: Job = requestApi.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Game.GetFindFriendList",
                reason = retries,
                body = request.encode(),
                timeout = requestId,
                priority = priority,
                tag = tag,
                responseHandler = { response ->
                    if (response.isSuccess) {
                        // A successful response with no body yields a default
                        // GetFindFriendListResponse rather than null.
                        val body = response
                            .body
                            ?.let(GetFindFriendListResponse.ADAPTER::decode)
                        // Resuming hands the value back to invoke, which then emits it.
                        continuation.resume(
                            ApiResult(
                                body ?: GetFindFriendListResponse(),
                                response.toast,
                                response.serverTime
                            )
                        )
                        // This log prints the body as decoded, which is null when the response had
                        // none, even though the resumed ApiResult holds a default.
                        if (p8_2.a) {
                            RayNetLog.debug("Game", "GetFindFriendList requested successfully: $body")
                        }
                    } else {
                        // Every status field of the failed response, plus its raw body, goes into
                        // the NetException, which propagates out of invoke so emit never runs.
                        continuation.resumeWithException(
                            NetException(
                                response.netCode,
                                response.netMessage,
                                response.code,
                                response.message,
                                response.toast,
                                response.body
                            )
                        )
                    }
                }
            )

            // Registered once send has returned its Job. Cancellation logs a warning and cancels
            // that Job.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Game", "GetFindFriendList was canceled")
                requestCall.cancel()
            }
        }
        // Runs only after a successful resume, so a single invoke emits at most one ApiResult.
        emit(result)
    }
}
