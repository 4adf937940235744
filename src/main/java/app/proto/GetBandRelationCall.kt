/*
 * Issues one ChatImSvc.GetBandRelation remote call as a suspending block that emits its result
 * into a FlowCollector. Invoking it first registers the request and response adapters keyed by
 * session.firstValue. It then resolves RequestApi through ServiceLocator, sends the encoded
 * GetBandRelationReq and suspends until the response handler reacts. Success decodes the body into
 * GetBandRelationResp and emits it inside an ApiResult. Failure wraps the response's codes and
 * messages in a NetException that goes to m_2.g with the continuation.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import relation.RelationStreamFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority

/**
 * The supertype, a suspend function taking a FlowCollector, matches the block of the flow builder.
 * A null connectionType falls back to session.connectionType.
 */
class GetBandRelationCall(
    val request: app.proto.GetBandRelationReq,
    val session: RelationStreamFactory,
    val connectionType: com.live.darling.libs.raynet.base.publish.ConnectionType?,
    val timeout: kotlin.Int,
    val tag: kotlin.Long?,
    val priority: Priority?,
    val traceId: String?
) : suspend (FlowCollector<ApiResult<GetBandRelationResp>>) -> Unit {
    // Sends the request, waits for the decoded response and emits it to the collector.
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetBandRelationResp>>): Unit = with(collector) {
        // emit waits on this continuation, so when the coroutine is cancelled before a reply
        // arrives, no value reaches the collector.
        val result = suspendCancellableCoroutine<ApiResult<app.proto.GetBandRelationResp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("ChatImSvc", "GetBandRelation requested: $request")
            }
            RequestRegistry.register(
                session.firstValue,
                "ChatImSvc.GetBandRelation",
                app.proto.GetBandRelationReq.ADAPTER,
                app.proto.GetBandRelationResp.ADAPTER
            )
            // An absent RequestApi raises IllegalStateException inside the suspending block, and
            // that exception escapes invoke with nothing sent.
            val service = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
            val requestApi = service as RequestApi
            val callHandle = requestApi.send(
                token = session.secondValue,
                url = session.thirdValue,
                type = connectionType ?: session.connectionType,
                method = session.firstValue,
                query = "ChatImSvc.GetBandRelation",
                reason = timeout,
                body = request.encode(),
                timeout = tag,
                priority = priority,
                tag = traceId,
                responseHandler = { response ->
                    if (response.isSuccess()) {
                        val payload = response.body
                        // Example: a successful reply with a null body leaves data null, so the
                        // ApiResult wraps an empty GetBandRelationResp() with the reply's toast
                        // and server time.
                        val data = if (payload != null) app.proto.GetBandRelationResp.ADAPTER.decode(payload) else null
                        continuation.resume(
                            ApiResult(
                                data ?: app.proto.GetBandRelationResp(),
                                response.toast,
                                response.serverTime
                            )
                        )
                        // data is logged rather than the result, so a bodiless success prints
                        // null.
                        if (p8_2.a) {
                            RayNetLog.info("ChatImSvc", "GetBandRelation requested successfully: $data")
                        }
                    } else {
                        m_2.g(
                            NetException(
                                response.netCode,
                                response.netMessage,
                                response.code,
                                response.message,
                                response.toast,
                                response.body
                            ),
                            continuation
                        )
                    }
                }
            )
            // If the suspended coroutine is cancelled, the warning is logged and the handle from
            // send is cancelled with a null cause.
            continuation.invokeOnCancellation { t ->
                RayNetLog.warn("ChatImSvc", "GetBandRelation was canceled")
                callHandle.cancel(null)
            }
        }
        emit(result)
    }
}
