/*
 * Sends one Account.ResetPassword call each time it is invoked and emits the outcome to the given
 * flow collector as a single ApiResult. invoke suspends on a cancellable continuation, registers
 * the method's adapters, looks up RequestApi and sends the encoded request. The response handler
 * later resumes the continuation with a decoded ChangePasswordRsp, or with a NetException that is
 * thrown to the caller. Cancelling the collecting coroutine also cancels the pending send, using
 * the handle that send returned.
 */
package account2

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry

/** Sends Account.ResetPassword and emits the decoded response to the collector. */
class ResetPasswordRequest(
    private val request: ResetPasswordReq,
    private val client: RpcServiceClient,
    private val connectionType: ConnectionType?,
    private val mode: Int,
    private val userId: Long?,
    private val priority: Priority,
    private val tag: String,
) : suspend (FlowCollector<ApiResult<ChangePasswordRsp>>) -> Unit {
    /**
     * Each call emits at most one value. On a failed response nothing is emitted and the
     * NetException propagates out of invoke instead.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<ChangePasswordRsp>>) {
        // emit runs only after the continuation below has resumed, so the collector receives just
        // the finished result.
        collector.emit(
            suspendCancellableCoroutine { k: CancellableContinuation<ApiResult<ChangePasswordRsp>> ->
                if (p8_2.a) {
                    RayNetLog.info("Account", "ResetPassword requested")
                }

                // Registers the host and method name with the request and response adapters before
                // anything is sent.
                RequestRegistry.register(
                    client.host,
                    "Account.ResetPassword",
                    ResetPasswordReq.ADAPTER,
                    ChangePasswordRsp.ADAPTER,
                )
                // If no RequestApi is registered, this throws inside the suspend block and invoke
                // fails before any request goes out.
                val api = ServiceLocator.get(RequestApi::class.java)
                    ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
                // A non-null connectionType passed to the constructor takes precedence; when it is
                // null, the client's own connection type is used.
                val id = api.send(
                    token = client.token,
                    url = client.clientId,
                    type = connectionType ?: client.connectionType,
                    method = client.host,
                    query = "Account.ResetPassword",
                    reason = mode,
                    body = request.encode(),
                    responseHandler = { response ->
                        if (response.isSuccess) {
                            // A null body still counts as success, because the elvis below
                            // substitutes an empty ChangePasswordRsp.
                            val result = response.body?.let {
                                ChangePasswordRsp.ADAPTER.decode(it)
                            }
                            k.resume(
                                ApiResult<ChangePasswordRsp>(
                                    result ?: ChangePasswordRsp(),
                                    response.toast,
                                    response.serverTime,
                                )
                            )
                            if (p8_2.a) {
                                RayNetLog.info("Account", "ResetPassword requested successfully: $result")
                            }
                        } else {
                            // The exception carries both the network-level and server-level codes
                            // and messages, plus the toast and raw body, so callers can inspect
                            // the failure.
                            k.resumeWithException(
                                NetException(
                                    response.netCode,
                                    response.netMessage,
                                    response.code,
                                    response.message,
                                    response.toast,
                                    response.body,
                                )
                            )
                        }
                    },
                    timeout = userId,
                    priority = priority,
                    tag = tag,
                )

                // This is attached after send returns, so the request handle exists. On
                // cancellation it logs a warning and cancels that handle.
                k.invokeOnCancellation {
                    RayNetLog.warn("Account", "ResetPassword was canceled")
                    id.cancel(null)
                }
            }
        )
    }
}
