/*
 * Sends ChatMatchSvc.GetMatchResource through the RequestApi found via ServiceLocator and suspends
 * until the reply handler resumes, then emits one ApiResult<GetMatchResourceResponse>. client
 * supplies the route: serviceName as token, methodName as url, and address as both method and
 * registry key. Cancelling the waiting coroutine logs a warning and cancels the send receipt; each
 * invoke issues a new request.
 */
package app.proto

import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2

/** Sends ChatMatchSvc.GetMatchResource and emits the result to the collector. */
internal class GetMatchResourceCall(
    val request: GetMatchResourceRequest,
    val client: BagRpcClient,
    val connectionType: ConnectionType?,
    val retries: Int,
    val deadline: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GetMatchResourceResponse>>) -> Unit {
    /**
     * The collector sees nothing until cont is resumed with a value.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetMatchResourceResponse>>) {
        collector.emit(suspendCancellableCoroutine { cont ->
            if (com.google.android.gms.internal.measurement.p8_2.a) {
                // Guarded by p8_2.a, like the success log below.
                RayNetLog.info(
                    "ChatMatchSvc", "GetMatchResource requested: $request")
            }

            // This registers the method name and both adapters under client.address on every
            // call, before send.
            app.rpc.RequestRegistry.register(this.client.address, "ChatMatchSvc.GetMatchResource", app.proto.GetMatchResourceRequest.ADAPTER, app.proto.GetMatchResourceResponse.ADAPTER);

            // Because this follows registration, a missing RequestApi throws IllegalStateException
            // out of invoke with the entry registered but no request sent.
            val service = app.locator.ServiceLocator.get(RequestApi::class.java);
            if (service == null){
                throw IllegalStateException("Need impl ${RequestApi::class.java.simpleName} interface".toString())
            }
            val requestLauncher = service as RequestApi;

            // When connectionType is null, the client's own connection type is used.
            val cancellableReceipt = requestLauncher.send(
                token = client.serviceName, url = client.methodName,  type = connectionType ?: client.connectionType,
                method = client.address,  query = "ChatMatchSvc.GetMatchResource", reason = retries, body = request.encode(), timeout = deadline, priority = priority, tag = tag,
                responseHandler = { it: app.net.Response2 ->
                    if (it.isSuccess()) {
                        // With no body, resp stays null and the collector gets
                        // GetMatchResourceResponse() instead, so success never emits null.
                        val resp = it.body?.let {
                            // A decode failure throws inside the handler, so cont.resume below is
                            // not reached from it.
                            GetMatchResourceResponse.ADAPTER.decode(it)
                        }
                        // toast and serverTime come from the response whether or not a body was
                        // decoded; a resume after cancellation is ignored.
                        cont.resume(
                            ApiResult(
                                resp ?: GetMatchResourceResponse(
                                ),
                                it.toast,
                                it.serverTime
                            )
                        )
                        // Prints resp, which is null for a body-less success even though an empty
                        // response was emitted.
                        if (com.google.android.gms.internal.measurement.p8_2.a) {
                            RayNetLog.info(
                                "ChatMatchSvc",
                                "GetMatchResource requested successfully: $resp")
                        }
                    } else {
                        // Failure replies copy netCode, netMessage, code, message, toast and body
                        // into a NetException passed along with cont to m_2.g; this branch does
                        // not resume cont directly.
                        com.google.firebase.concurrent.m_2.g(
                            NetException(
                                it.netCode,
                                it.netMessage,
                                it.code,
                                it.message,
                                it.toast,
                                it.body
                            ),
                            cont
                        )
                    }
                }
            )
            // Set only after send returns a receipt; runs immediately if the coroutine is already
            // cancelled.
            cont.invokeOnCancellation {
                RayNetLog.warn("ChatMatchSvc", "GetMatchResource was canceled")
                cancellableReceipt.cancel(null)
            }
        })
    }
}
