/*
 * Sends one Account.SendCode call for each invocation and emits the result to a flow collector as
 * one ApiResult of SendCodeRsp. The steps run in a fixed order inside a cancellable continuation:
 * register the adapters, look up RequestApi, send the encoded SendCodeReq, then hook cancellation.
 * The response callback either resumes the continuation with the decoded reply or resumes it with
 * a NetException. When the collector's coroutine is cancelled, the in-flight request is cancelled
 * through the id that send returned.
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

/** Sends Account.SendCode and emits the decoded response to the collector. */
class SendCodeRequest(
    private val request: SendCodeReq,
    private val client: RpcServiceClient,
    private val connectionType: ConnectionType?,
    private val mode: Int,
    private val userId: Long?,
    private val priority: Priority,
    private val tag: String,
) : suspend (FlowCollector<ApiResult<SendCodeRsp>>) -> Unit {
    /**
     * Suspends until the response arrives, then emits exactly one value. A failure surfaces as a
     * thrown NetException, not as an emitted item.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<SendCodeRsp>>) {
        collector.emit(
            suspendCancellableCoroutine { k: CancellableContinuation<ApiResult<SendCodeRsp>> ->
                if (p8_2.a) {
                    // Unlike the success log, this one prints the whole request through its
                    // toString.
                    RayNetLog.info("Account", "SendCode requested: $request")
                }

                // Associates the host and the method name with the request and response adapters
                // before the send.
                RequestRegistry.register(
                    client.host,
                    "Account.SendCode",
                    SendCodeReq.ADAPTER,
                    SendCodeRsp.ADAPTER,
                )
                // A missing RequestApi implementation throws IllegalStateException here, so
                // nothing is sent.
                val api = ServiceLocator.get(RequestApi::class.java)
                    ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
                // The constructor's connectionType is used when it is set; otherwise the client's
                // connection type is used.
                val id = api.send(
                    token = client.token,
                    url = client.clientId,
                    type = connectionType ?: client.connectionType,
                    method = client.host,
                    query = "Account.SendCode",
                    reason = mode,
                    body = request.encode(),
                    responseHandler = { response ->
                        if (response.isSuccess) {
                            // An absent body yields a null result, which is replaced below by an
                            // empty SendCodeRsp, so success always emits a message.
                            val result = response.body?.let {
                                SendCodeRsp.ADAPTER.decode(it)
                            }
                            k.resume(
                                ApiResult<SendCodeRsp>(
                                    result ?: SendCodeRsp(),
                                    response.toast,
                                    response.serverTime,
                                )
                            )
                            if (p8_2.a) {
                                RayNetLog.info("Account", "SendCode requested successfully: $result")
                            }
                        } else {
                            // The error keeps both the network and the server codes and messages,
                            // with the toast and the raw body attached as extraData.
                            k.resumeWithException(
                                NetException(
                                    response.netCode,
                                    response.netMessage,
                                    response.code,
                                    response.message,
                                    toast = response.toast,
                                    extraData = response.body,
                                )
                            )
                        }
                    },
                    timeout = userId,
                    priority = priority,
                    tag = tag,
                )

                // This runs only if the coroutine is cancelled before it resumes. It logs a
                // warning and cancels the send handle.
                k.invokeOnCancellation {
                    RayNetLog.warn("Account", "SendCode was canceled")
                    id.cancel(null)
                }
            }
        )
    }
}
