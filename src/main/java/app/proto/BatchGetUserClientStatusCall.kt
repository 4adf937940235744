/*
 * Turns one BatchGetUserClientStatusReq into one ApiResult on a flow collector by suspending
 * around a callback-based RequestApi send. invoke registers the call's adapters, looks up
 * RequestApi through ServiceLocator, and sends the encoded request routed by client's firstValue,
 * secondValue and thirdValue. The response handler then resumes the suspended coroutine, and
 * cancelling that coroutine cancels the send receipt. Each invocation sends a new request.
 */
package app.proto

import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import relation.RelationRequestFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2

/** Sends BizUser.BatchGetUserClientStatus and emits the result to the collector. */
internal class BatchGetUserClientStatusCall(
    val request: BatchGetUserClientStatusReq,
    val client: RelationRequestFactory,
    val connectionType: ConnectionType?,
    val retries: Int,
    val deadline: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<BatchGetUserClientStatusResponse>>) -> Unit {
    /**
     * emit is reached only after cont is resumed with a value, so invoke stays suspended for the
     * whole round trip.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<BatchGetUserClientStatusResponse>>) {
        collector.emit(suspendCancellableCoroutine { cont ->
            if (com.google.android.gms.internal.measurement.p8_2.a) {
                // This log, and the success log further down, run only when p8_2.a is true.
                RayNetLog.info(
                    "BizUser", "BatchGetUserClientStatus requested: $request")
            }

            // This runs on every execute, always before send, and is keyed by client.firstValue
            // and the method name.
            app.rpc.RequestRegistry.register(this.client.firstValue, "BizUser.BatchGetUserClientStatus", app.proto.BatchGetUserClientStatusReq.ADAPTER, app.proto.BatchGetUserClientStatusResponse.ADAPTER);

            // The lookup follows registration, so with no RequestApi available the registry entry
            // already exists when the IllegalStateException leaves invoke, and nothing is sent or
            // emitted.
            val service = app.locator.ServiceLocator.get(RequestApi::class.java);
            if (service == null){
                throw IllegalStateException("Need impl ${RequestApi::class.java.simpleName} interface".toString())
            }
            val requestLauncher = service as RequestApi;

            // A null connectionType falls back to client.connectionType.
            val cancellableReceipt = requestLauncher.send(
                token = client.secondValue, url = client.thirdValue,  type = connectionType ?: client.connectionType,
                method = client.firstValue,  query = "BizUser.BatchGetUserClientStatus", reason = retries, body = request.encode(), timeout = deadline, priority = priority, tag = tag,
                responseHandler = { it: app.net.Response2 ->
                    if (it.isSuccess()) {
                        // A successful reply with no body is still emitted, as an empty
                        // BatchGetUserClientStatusResponse() with the toast and server time.
                        val resp = it.body?.let {
                            // Decoding runs inside the handler; if it throws, the resume below is
                            // not reached from here.
                            BatchGetUserClientStatusResponse.ADAPTER.decode(it)
                        }
                        // If the coroutine was cancelled first, the cancellable continuation
                        // ignores this resume and the collector gets nothing.
                        cont.resume(
                            ApiResult(
                                resp ?: BatchGetUserClientStatusResponse(
                                ),
                                it.toast,
                                it.serverTime
                            )
                        )
                        // Logs resp itself, so a body-less success prints null here while the
                        // collector got an empty response.
                        if (com.google.android.gms.internal.measurement.p8_2.a) {
                            RayNetLog.info(
                                "BizUser",
                                "BatchGetUserClientStatus requested successfully: $resp")
                        }
                    } else {
                        // Any reply where isSuccess() is false lands here: netCode, netMessage,
                        // code, message, toast and the raw body go into a NetException, which is
                        // passed with cont to m_2.g, and this branch calls no resume itself.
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
            // Installed only after send returns, so cancellation can always reach the receipt; if
            // the coroutine is already cancelled by now, the handler runs at once.
            cont.invokeOnCancellation {
                RayNetLog.warn("BizUser", "BatchGetUserClientStatus was canceled")
                cancellableReceipt.cancel(null)
            }
        })
    }
}
