/*
 * Wraps the Account.UsePassword RPC as a one-shot flow body. Each invocation registers the
 * adapters for the method under client.host and encodes the request. It sends the request through
 * the RequestApi from ServiceLocator and suspends until the response handler resumes it. Success
 * yields one emitted ApiResult; failure raises a NetException from the suspension point, and
 * cancellation of the collector cancels the pending request.
 */
package account2

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Flow body that sends the Account.UsePassword request and emits its result. */
class UsePasswordCall(
    private val request: UsePasswordReq,
    private val client: RpcServiceClient,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val deadline: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<UsePasswordRsp>>) -> Unit {

    /**
     * Emits at most one value; the NetException path throws before emit.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<UsePasswordRsp>>) {
        val response = suspendCancellableCoroutine<ApiResult<UsePasswordRsp>> { continuation ->
            if (p8_2.a) {
                // The request's string form is only built when p8_2.a is true.
                val logMessage = "UsePassword requested: $request"
                RayNetLog.info("Account", logMessage)
            }

            // Registration happens on every call, before send, keyed by client.host and the method
            // name.
            RequestRegistry.register(
                client.host,
                "Account.UsePassword",
                UsePasswordReq.ADAPTER,
                UsePasswordRsp.ADAPTER
            )

            // With no RequestApi bound, error throws IllegalStateException and the call ends
            // before sending. The connectionType argument takes precedence, and
            // client.connectionType is used only when it is null. Note the parameter mapping:
            // timeout goes to reason, deadline goes to timeout, and client.clientId goes to url.
            val requestHandle = (ServiceLocator.get(RequestApi::class.java)
                ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")))
                .send(
                    token = client.token,
                    url = client.clientId,
                    type = connectionType ?: client.connectionType,
                    method = client.host,
                    query = "Account.UsePassword",
                    reason = timeout,
                    body = request.encode(),
                    timeout = deadline,
                    priority = priority,
                    tag = tag,
                    responseHandler = { responseBox ->
                        if (responseBox.isSuccess) {
                            // An absent body gives a null responseMessage rather than a decode
                            // attempt.
                            val responseMessage = responseBox.body?.let { call ->
                                UsePasswordRsp.ADAPTER.decode(call)
                            }
                            // A success with no body still resumes, with an empty UsePasswordRsp()
                            // and the toast and serverTime from responseBox.
                            continuation.resume(
                                ApiResult(
                                    responseMessage ?: UsePasswordRsp(),
                                    responseBox.toast,
                                    responseBox.serverTime
                                )
                            )
                            // This logs after the result has been handed back, and prints null
                            // when no body came.
                            if (p8_2.a) {
                                val logMessage =
                                    "UsePassword requested successfully: $responseMessage"
                                RayNetLog.info("Account", logMessage)
                            }
                        } else {
                            // Transport fields and server fields go into one NetException, and the
                            // raw body is kept as extraData.
                            val exception = NetException(
                                responseBox.netCode,
                                responseBox.netMessage,
                                responseBox.code,
                                responseBox.message,
                                responseBox.toast,
                                responseBox.body
                            )
                            // Resuming with the exception makes the suspendCancellableCoroutine
                            // call throw it in the collecting coroutine.
                            continuation.resumeWithException(exception)
                        }
                    }
                )

            // Cancelling the waiting coroutine logs a warning and cancels the handle send
            // returned; any response after that cannot resume the continuation.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Account", "UsePassword was canceled")
                requestHandle.cancel(null)
            }
        }
        // Reached only on the success path, after the handler resumed with a value.
        collector.emit(response)
    }
}
