/*
 * Runs one LiveRoom.KickSeat call through a BizRpcClient and emits the outcome as a single
 * ApiResult to the collector it is invoked with. It registers the adapters for the client's
 * address, sends the encoded request through the RequestApi looked up in ServiceLocator, and
 * suspends until the response handler resumes it. A successful response resumes with the decoded
 * or default KickSeatResponse and is emitted. A failed one resumes with a NetException, so nothing
 * is emitted. Cancelling the coroutine cancels the underlying send Job.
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
 * Sends LiveRoom.KickSeat and emits the decoded result to the collector.
 */
public class KickSeatCall(
    private val request: KickSeatReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val retries: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<KickSeatResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<KickSeatResponse>>): Unit = with(collector) {
        val result = suspendCancellableCoroutine<ApiResult<KickSeatResponse>> { continuation ->
            if (p8_2.a) {
                RayNetLog.debug("LiveRoom", "KickSeat requested: $request")
            }

            // Registration runs on every invoke, before the send.
            RequestRegistry.register(
                client.address,
                "LiveRoom.KickSeat",
                KickSeatReq.ADAPTER,
                KickSeatResponse.ADAPTER
            )
            // Throws IllegalStateException inside the suspending block when no RequestApi is
            // registered, so no request leaves the device.
            val requestApi = ServiceLocator.get(RequestApi::class.java) as RequestApi?
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            // A non-null connectionType from the constructor wins over the client's. The retries
            // value goes in as reason and requestId as timeout.
            val requestCall: Job = requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.KickSeat",
                reason = retries,
                body = request.encode(),
                timeout = requestId,
                priority = priority,
                tag = tag,
                responseHandler = { response ->
                    if (response.isSuccess) {
                        // The body is decoded only when present. A missing body leaves null here.
                        val body = response
                            .body
                            ?.let(KickSeatResponse.ADAPTER::decode)
                        // A null body is replaced by a default KickSeatResponse, so callers always
                        // receive a non-null value on success.
                        continuation.resume(
                            ApiResult(
                                body ?: KickSeatResponse(),
                                response.toast,
                                response.serverTime
                            )
                        )
                        // The debug log shows the decoded body as read, which is null for an empty
                        // response.
                        if (p8_2.a) {
                            RayNetLog.debug("LiveRoom", "KickSeat requested successfully: $body")
                        }
                    } else {
                        // The NetException keeps the network and server codes, messages, toast and
                        // raw body of the failed response, and it propagates out of invoke.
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

            // Registered after send returns. Cancelling the waiting coroutine logs a warning and
            // cancels the request Job.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "KickSeat was canceled")
                requestCall.cancel()
            }
        }
        // Reached only after a successful resume, so each invoke emits one result or throws.
        emit(result)
    }
}
