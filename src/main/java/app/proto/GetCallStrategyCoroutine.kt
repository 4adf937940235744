/*
 * Wraps one ChatImSvc.GetCallStrategy request as a suspending block that emits exactly one
 * ApiResult into a FlowCollector. Invoking it registers the request and response adapters, gets
 * the RequestApi from ServiceLocator, encodes the body and sends it, then suspends until the send
 * callback runs. On success the callback decodes the reply and resumes the coroutine. On failure
 * it hands a NetException and the continuation to m_2.g. Cancelling the collecting coroutine
 * cancels the in-flight request through the handle that send returns.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationStreamFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * Per-call settings are fixed at construction; a null connectionType falls back to
 * client.connectionType, while priority, timeout and tag are passed through unchanged, nulls
 * included.
 */
class GetCallStrategyCoroutine(
    private val body: GetCallStrategyReq,
    private val client: RelationStreamFactory,
    private val connectionType: ConnectionType?,
    private val connectionTimeSpanMs: Int,
    private val debounceDurationMs: Long?,
    private val defaultPriority: Priority?,
    private val requestId: String?
) : suspend (FlowCollector<ApiResult<GetCallStrategyResp2>>) -> Unit {
/**
 * The emit at the end is reached only after the suspension resumes with a value; if the coroutine
 * is cancelled first, suspendCancellableCoroutine throws and nothing is emitted.
 */
override suspend fun invoke(self: FlowCollector<ApiResult<GetCallStrategyResp2>>) {
    val result: ApiResult<GetCallStrategyResp2> =
        suspendCancellableCoroutine { continuation ->
            if (p8_2.a) {
                RayNetLog.info("ChatImSvc", "${"GetCallStrategy"} requested: $body")
            }
            
            // Runs on every call, before the request is sent. It is keyed by client.firstValue and
            // the method name.
            RequestRegistry.register(
                client.firstValue,
                "ChatImSvc.GetCallStrategy",
                GetCallStrategyReq.ADAPTER,
                GetCallStrategyResp2.ADAPTER
            )
            
            // Registration has already run by this point, so a missing RequestApi still leaves the
            // adapters registered, and the exception escapes from invoke before anything is sent.
            val service = ServiceLocator.get(RequestApi::class.java)
            if (service == null) {
                val message = l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
                throw IllegalStateException(message.toString())
            }
            val requestApi = service as RequestApi
            // The body is serialized once, before sending, and the same bytes go out on the wire.
            val bytes = body.encode()
            
            // The eighth argument is left to the interface's default value.
            val handle = requestApi.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "ChatImSvc.GetCallStrategy",
                reason = connectionTimeSpanMs,
                body = bytes,
                timeout = debounceDurationMs,
                priority = defaultPriority,
                tag = requestId
            ) { res: Response2 ->
                if (res.isSuccess()
                ) {
                    // A successful response with a null body skips decoding, so data2 is null
                    // here.
                    val data2 = res.body?.let { GetCallStrategyResp2.ADAPTER.decode(it) }
                    // In that case the result carries an empty GetCallStrategyResp2() with the
                    // response's toast and serverTime. The caller is resumed before the success
                    // log line runs.
                    continuation.resume(ApiResult(data2 ?: GetCallStrategyResp2(), res.toast, res.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info(
                            "ChatImSvc",
                            "${"GetCallStrategy"} requested successfully: $data2"
                        )
                    }
                } else {
                    // Every error detail on the response (network code and message, server code
                    // and message, toast, raw body) goes into the exception that m_2.g receives.
                    m_2.g(
                        NetException(res.netCode, res.netMessage, res.code, res.message, res.toast, res.body),
                        continuation
                    )
                }
            }
            
            // This is registered after send returns, so handle is already assigned when
            // cancellation needs it.
            continuation.invokeOnCancellation { cause ->
                RayNetLog.warn("ChatImSvc", "${"GetCallStrategy"} was canceled")
                handle.cancel(null)
            }
        }
    // Only a successful result reaches the collector, one per invocation.
    self.emit(result)
}
}
