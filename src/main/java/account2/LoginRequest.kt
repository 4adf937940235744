/*
 * Sends the Account.Login call through the RequestApi held by ServiceLocator and turns its
 * callback answer into one coroutine result. invoke suspends until the response handler resumes
 * the continuation, then emits the ApiResult to the given collector. Cancelling the waiting
 * coroutine cancels the network call through the handle that send returns.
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
 * As a suspend function of a FlowCollector, an instance can serve as a kotlinx flow block, so
 * every collection of that flow sends a fresh request. A non-null connectionType overrides
 * client.connectionType for this call only.
 */
public class LoginRequest(
    public val request: LoginReq,
    public val client: RpcServiceClient,
    public val connectionType: ConnectionType?,
    public val timeout: Int,
    public val requestTag: Long?,
    public val priority: Priority?,
    public val traceId: String?,
) : suspend (FlowCollector<ApiResult<LoginRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<LoginRsp>>) {
        // Execute endpoint request and emit its result
        val value: ApiResult<LoginRsp> = suspendCancellableCoroutine { continuation ->
            // Log
            if (p8_2.a) {
                RayNetLog.info(
                    "Account",
                    "Login requested",
                )
            }
            // Register data types in RequestRegistry
            RequestRegistry.register(client.host, "Account.Login", LoginReq.ADAPTER, LoginRsp.ADAPTER)
            // Get RequestApi from locator and call service
            val api = ServiceLocator.get(RequestApi::class.java)
            // With no RequestApi registered, checkNotNull throws IllegalStateException here,
            // before anything is sent, and invoke exits without emitting.
            checkNotNull(api) { "Need impl ${RequestApi::class.java} interface" }
            // Request
            val cancel = api.send(
                token = client.token,
                url = client.clientId,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Account.Login",
                reason = timeout,
                body = request.encode(),
                timeout = requestTag,
                priority = priority,
                tag = traceId,
                responseHandler = { networkResponse ->
                    if (networkResponse.isSuccess) {
                        // A successful response with no body leaves loginRsp null, and a default
                        // LoginRsp() is used in its place.
                        val loginRsp: LoginRsp? = networkResponse.body?.let {
                            LoginRsp.ADAPTER.decode(it)
                        }
                        continuation.resume(
                            ApiResult(
                                loginRsp ?: LoginRsp(),
                                networkResponse.toast,
                                networkResponse.serverTime,
                            )
                        )
                        if (p8_2.a) {
                            RayNetLog.info(
                                "Account",
                                "Login requested successfully: ${loginRsp}",
                            )
                        }
                    } else {
                        // On failure, the response's codes, messages, toast and raw body go into a
                        // NetException that is handed with the continuation to m_2.g; this branch
                        // neither resumes nor logs.
                        m_2.g(
                            NetException(
                                netCode = networkResponse.netCode,
                                netMessage = networkResponse.netMessage,
                                code = networkResponse.code,
                                bizMessage = networkResponse.message,
                                toast = networkResponse.toast,
                                extraData = networkResponse.body,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // Installed after send so the cancel handle exists; kotlinx runs it at once if the
            // coroutine is already cancelled, warning and cancelling the pending call.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Account", "Login was canceled")
                cancel.cancel(null)
            }
        }
        // Reached only after a resume with a value, so one invocation emits at most one ApiResult.
        collector.emit(value)
    }
}
