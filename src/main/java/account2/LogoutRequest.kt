/*
 * Performs the Account.Logout call by registering its adapters, encoding the request and handing
 * it to the RequestApi from ServiceLocator. invoke then waits in suspendCancellableCoroutine for
 * the response handler. A decoded LogoutRsp is wrapped with the toast and server time into an
 * ApiResult and emitted; decode errors and failed responses leave by other paths.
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
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry

/**
 * The constructor values are forwarded to RequestApi.send on each call, and a null connectionType
 * falls back to client.connectionType. The class is a suspend function of a FlowCollector, so it
 * can be given to a kotlinx flow builder, where each collection repeats the request.
 */
public class LogoutRequest(
    public val request: LogoutReq,
    public val client: RpcServiceClient,
    public val connectionType: ConnectionType?,
    public val timeout: Int,
    public val requestTag: Long?,
    public val priority: Priority?,
    public val traceId: String?,
) : suspend (FlowCollector<ApiResult<LogoutRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<LogoutRsp>>) {
        // Execute endpoint request and emit its result
        val value: ApiResult<LogoutRsp> = suspendCancellableCoroutine { continuation ->
            // Log
            if (p8_2.a) {
                RayNetLog.info(
                    "Account",
                    "Logout requested: ${request}",
                )
            }
            // Register data types in RequestRegistry
            RequestRegistry.register(client.host, "Account.Logout", LogoutReq.ADAPTER, LogoutRsp.ADAPTER)
            // Get RequestApi from locator and call service
            val api = ServiceLocator.get(RequestApi::class.java)
            // A missing RequestApi makes checkNotNull throw IllegalStateException, so nothing is
            // sent and nothing is emitted.
            checkNotNull(api) { "Need impl ${RequestApi::class.java} interface" }
            // Request
            val cancel = api.send(
                token = client.token,
                url = client.clientId,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = "Account.Logout",
                reason = timeout,
                body = request.encode(),
                timeout = requestTag,
                priority = priority,
                tag = traceId,
                responseHandler = { networkResponse ->
                    if (networkResponse.isSuccess) {
                        // An exception from LogoutRsp.ADAPTER.decode resumes the coroutine with
                        // that exception, and return@send leaves the handler so the continuation
                        // is not resumed twice and no success log is written.
                        val logoutRsp: LogoutRsp? = try {
                            networkResponse.body?.let {
                                LogoutRsp.ADAPTER.decode(it)
                            }
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            return@send
                        }
                        // An absent body gives a default LogoutRsp(), carried in the ApiResult
                        // together with the response toast and serverTime.
                        continuation.resume(
                            ApiResult(
                                logoutRsp ?: LogoutRsp(),
                                networkResponse.toast,
                                networkResponse.serverTime,
                            )
                        )
                        if (p8_2.a) {
                            RayNetLog.info(
                                "Account",
                                "Logout requested successfully: ${logoutRsp}",
                            )
                        }
                    } else {
                        // A failed response becomes a NetException built positionally from
                        // netCode, netMessage, code, message, toast and body, then passed to m_2.g
                        // with the continuation.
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
            // Covers cancellation while waiting, including cancellation that happened before this
            // handler was installed, by logging a warning and cancelling the pending call.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Account", "Logout was canceled")
                cancel.cancel(null)
            }
        }
        // Reached only when the continuation returned a value; after a decode failure the
        // exception propagates out of invoke instead.
        collector.emit(value)
    }
}
