/*
 * Wraps one GetGiftPanel RPC as a suspend function over a FlowCollector: collecting it sends a
 * GiftPanelRequest and emits the ApiResult the call resumes with. Each invocation registers the
 * method and its adapters with RequestRegistry, looks up RequestApi from ServiceLocator, sends the
 * encoded request, and suspends until the send callback resumes the continuation. Cancelling the
 * collecting coroutine cancels the outstanding send through the handler that send returns.
 */
package app.gift4

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.proto.SendGiftRpcClient
import kotlinx.coroutines.flow.FlowCollector

class GetGiftPanelCoroutine(
    private val request: GiftPanelRequest, private val client: SendGiftRpcClient,
    private val connectionType: ConnectionType?,
    private val timeoutInSeconds: Int,
    private val seq: Long?,
    private val priority: Priority?,
    private val trackId: String?
) : suspend (FlowCollector<ApiResult<GiftPanelResponse>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<GiftPanelResponse>>): Unit = with(collector) {
    // Turns the callback-style send into a suspension; emit runs only once the callback has
    // resumed it with a result.
    emit(suspendCancellableCoroutine<ApiResult<GiftPanelResponse>> { continuation ->
        if (p8_2.a) {
            RayNetLog.info("Gift", "GetGiftPanel requested: $request")
        }

        // Registration runs on every invocation, before the lookup and the send, under the same
        // "Gift.GetGiftPanel" string that is passed as the query below.
        with(RequestRegistry) {
            this.register(
                client.address,
                "Gift.GetGiftPanel",
                GiftPanelRequest.ADAPTER,
                GiftPanelResponse.ADAPTER
            )
        }
        // The request implementation must have been registered with the service locator
        val requestApi = ServiceLocator.get(RequestApi::class.java) as RequestApi?
            ?: throw IllegalStateException(
                l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString()
            )
        // If ServiceLocator has no RequestApi, the exception above escapes before anything is
        // sent. A null connectionType falls back to the client's own connection type.
        val handler = requestApi.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "Gift.GetGiftPanel",
            reason = timeoutInSeconds,
            body = request.encode(),
            timeout = seq,
            priority = priority,
            tag = trackId
        ) {
            if (it.isSuccess()) {
                // A successful result with no body still resumes with a default
                // GiftPanelResponse(), so the ApiResult always holds a response; its toast and
                // serverTime come from the network result either way.
                val response = it.body?.let { body -> GiftPanelResponse.ADAPTER.decode(body) }
                continuation.resume(
                    ApiResult(
                        response ?: GiftPanelResponse(),
                        it.toast,
                        it.serverTime
                    )
                )

                if (p8_2.a) {
                    RayNetLog.info("Gift", "GetGiftPanel requested successfully: $response")
                }
            } else {
                // On failure, the result's net code and message, code, message, toast and body are
                // packed into a NetException and handed to m_2.g together with the continuation.
                m_2.g(
                    with(it) {
                        NetException(
                            netCode,
                            netMessage,
                            code,
                            message,
                            toast,
                            body
                        )
                    },
                    continuation
                )
            }
        }

        // Registered after send returns, so the handler already exists; a cancel logs a warning
        // and then cancels that send.
        continuation.invokeOnCancellation {
            RayNetLog.warn("Gift", "GetGiftPanel was canceled")
            handler.cancel()
        }
    })
}
}
