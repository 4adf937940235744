/*
 * Requests a token refresh through the Account.RefreshToken endpoint and delivers the outcome as
 * one ApiResult to a FlowCollector. invoke registers the endpoint's adapters, sends the encoded
 * RefreshTokenReq via the RequestApi from ServiceLocator, and suspends until the response handler
 * resumes it, emitting only after that.
 */
package account2

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry

/**
 * The fields are read again on every invoke; a null connectionType means the client's own
 * connectionType is used.
 */
public class RefreshTokenRequest(
    public val request: RefreshTokenReq,
    public val client: RpcServiceClient,
    public val connectionType: ConnectionType?,
    public val timeout: Int,
    public val requestTag: Long?,
    public val priority: Priority?,
    public val traceId: String?,
) : suspend (FlowCollector<ApiResult<RefreshTokenRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<RefreshTokenRsp>>) {
        // Execute endpoint request and emit its result
        val value: ApiResult<RefreshTokenRsp> = suspendCancellableCoroutine { continuation ->
            // Log
            if (p8_2.a) {
                RayNetLog.info(
                    "Account",
                    "RefreshToken requested",
                )
            }
            // Register data types in RequestRegistry
            RequestRegistry.register(client.host, "Account.RefreshToken", RefreshTokenReq.ADAPTER, RefreshTokenRsp.ADAPTER)
            // Get RequestApi from locator and call service
            val api = ServiceLocator.get(RequestApi::class.java)
            // checkNotNull throws IllegalStateException when ServiceLocator has no RequestApi; the
            // adapters are already registered by then, but no request is sent.
            checkNotNull(api) { "Need impl ${RequestApi::class.java} interface" }
            // Request
            val cancel = api.send(
                token = client.token,
                url = client.clientId,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Account.RefreshToken",
                reason = timeout,
                body = request.encode(),
                timeout = requestTag,
                priority = priority,
                tag = traceId,
                responseHandler = { networkResponse ->
                    if (networkResponse.isSuccess) {
                        // Decodes only when a body is present; with a null body, refreshTokenRsp
                        // stays null and the default RefreshTokenRsp() is used below.
                        val refreshTokenRsp: RefreshTokenRsp? = networkResponse.body?.let {
                            RefreshTokenRsp.ADAPTER.decode(it)
                        }
                        // Resumes once with the result; if the coroutine was cancelled first,
                        // kotlinx discards this value.
                        continuation.resume(
                            ApiResult(
                                refreshTokenRsp ?: RefreshTokenRsp(),
                                networkResponse.toast,
                                networkResponse.serverTime,
                            )
                        )
                        // The success log runs after resume, and only while p8_2.a is true.
                        if (p8_2.a) {
                            RayNetLog.info(
                                "Account",
                                "RefreshToken requested successfully: ${refreshTokenRsp}",
                            )
                        }
                    } else {
                        // Non-success responses carry no decoded payload here; their fields and
                        // raw body are wrapped in a NetException and passed with the continuation
                        // to m_2.g.
                        m_2.g(
                            NetException(
                                networkResponse.netCode,
                                networkResponse.netMessage,
                                networkResponse.code,
                                networkResponse.message,
                                networkResponse.toast,
                                networkResponse.body,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // Registered after send because it needs the returned handle; kotlinx still calls it
            // if cancellation came before registration.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Account", "RefreshToken was canceled")
                cancel.cancel(null)
            }
        }
        // The suspension has ended with a value by now, either decoded or default, so a single
        // emission follows.
        collector.emit(value)
    }
}
