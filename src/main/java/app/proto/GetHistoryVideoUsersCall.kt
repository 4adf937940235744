/*
 * Performs the ChatImSvc.GetHistoryVideoUsers remote call as a suspending function used with a
 * flow. On success it emits one ApiResult<GetHistoryVideoUsersResp>. The RelationStreamFactory
 * client supplies routing: firstValue is the registry key and send's method, secondValue is the
 * token, and thirdValue is the url. Invocation registers the adapters, encodes the request and
 * sends it with a callback that resumes or fails the suspended coroutine. Emission follows the
 * resume, and cancellation cancels the send.
 */
package app.proto

import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.lifecycle.RayNetLog
import app.net.Response2
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import relation.RelationStreamFactory

/**
 * connectionType overrides client.connectionType when non-null. flags and extra are forwarded as
 * the send reason and timeout, and priority and tag are passed through as given.
 */
class GetHistoryVideoUsersCall(
    val request: GetHistoryVideoUsersReq,
    val client: RelationStreamFactory,
    val connectionType: ConnectionType?,
    val flags: Int,
    val extra: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetHistoryVideoUsersResp>>) -> Unit {
    /**
     * The collector receives a value only after a normal resume. The failure branch makes invoke
     * throw instead of emitting.
     */
    override suspend fun invoke(emit: FlowCollector<ApiResult<GetHistoryVideoUsersResp>>) {
        // The body of this block runs immediately. The coroutine then suspends until the callback
        // or a cancellation completes it.
        suspendCancellableCoroutine<ApiResult<GetHistoryVideoUsersResp>> { continuation ->
            // Verbose request logging is only done while this flag is set
            if (p8_2.a) {
                RayNetLog.info(
                    "ChatImSvc",
                    "GetHistoryVideoUsers requested: ${this@GetHistoryVideoUsersCall.request}"
                )
            }
            // Registration uses client.firstValue and the query string
            // ChatImSvc.GetHistoryVideoUsers, and it happens before every send.
            RequestRegistry.register(
                client.firstValue,
                "ChatImSvc.GetHistoryVideoUsers",
                GetHistoryVideoUsersReq.ADAPTER,
                GetHistoryVideoUsersResp.ADAPTER,
            )
            // When the locator has no RequestApi, this throws before the request is encoded.
            val instance: RequestApi = ServiceLocator
                .get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
            val requestInBytes: ByteArray = request.encode()
            // Each branch completes the continuation once: resume on success, or the error path
            // otherwise.
            val callback: (Response2) -> Unit = { response: Response2 ->
                when {
                    response.isSuccess() -> {
                        // Decoding is skipped when the body is null, leaving responseRequest null.
                        val responseRequest = response
                            .body
                            ?.run { GetHistoryVideoUsersResp.ADAPTER.decode(this) }

                        // A null decode is replaced with a default GetHistoryVideoUsersResp. For
                        // example, a success with no body still produces a non-null payload plus
                        // the response's toast and serverTime.
                        continuation.resume(
                            ApiResult(
                                (responseRequest ?: GetHistoryVideoUsersResp()),
                                response.toast,
                                response.serverTime,
                            )
                        )

                        // The log shows the decoded value itself, so it prints null when the body
                        // was empty.
                        if (p8_2.a) {
                            RayNetLog.info(
                                "ChatImSvc",
                                "GetHistoryVideoUsers requested successfully: $responseRequest")
                        }
                    }
                    else -> {
                        // Fails the pending call with the network error
                        m_2.g(
                            NetException(
                                response.netCode,
                                response.netMessage,
                                response.code,
                                response.message,
                                response.toast,
                                response.body
                            ),
                            continuation
                        )
                    }
                }
            }

            // A non-null connectionType argument overrides the client's own. Null falls back to
            // client.connectionType.
            val call = instance
                .send(
                    token = client.secondValue,
                    url = client.thirdValue,
                    method = client.firstValue,
                    reason = flags,
                    body = requestInBytes,
                    tag = tag,
                    type = connectionType ?: client.connectionType,
                    query = "ChatImSvc.GetHistoryVideoUsers",
                    priority = priority,
                    timeout = extra,
                    responseHandler = callback,
                )

            // This is attached after send, so the returned call can be cancelled. On cancellation
            // it logs a warning and calls call.cancel().
            continuation.invokeOnCancellation {
                RayNetLog.warn("ChatImSvc", "GetHistoryVideoUsers was canceled")

                call.cancel()
            }
        }.also { result: ApiResult<GetHistoryVideoUsersResp> ->
            emit.emit(result)
        }
    }
}
