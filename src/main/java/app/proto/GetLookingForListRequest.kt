/*
 * Wraps one network call as a suspending function that a flow can run. invoke logs the request
 * when p8_2.a is set, registers the call's adapters, and sends the encoded body through the
 * RequestApi taken from ServiceLocator. It then suspends until GetLookingForListResponseCallback
 * resumes it, and emits that one ApiResult. The cancel callback is registered after the send, and
 * cancels the send's Job if the waiting coroutine is cancelled.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.network4.RequestApi
import app.locator.ServiceLocator
import app.net.Response2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationRequestFactory

/**
 * Sends one BizUser.GetLookingForList call and emits its result. The client supplies the host,
 * base URL, service name and default connection type.
 */
class GetLookingForListRequest(
    val request: LookingForListReq,
    val client: RelationRequestFactory,
    val connectionType: ConnectionType?,
    val attempts: Int,
    val expireAt: Long?,
    val priority: Priority?,
    val traceId: String?,
) : suspend (FlowCollector<ApiResult<GetLookingForListResp>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<GetLookingForListResp>>) {
        // Suspends until the response callback resumes cont. Anything thrown inside this block,
        // such as the missing-RequestApi error, is rethrown from invoke, and nothing is emitted.
        val response = suspendCancellableCoroutine<ApiResult<GetLookingForListResp>> { cont ->

            if (p8_2.a) {
                RayNetLog.info(
                    tag = "BizUser",
                    msg = "GetLookingForList requested: ${request}"
                )
            }
            // Registers the method value from client.firstValue with both adapters before sending.
            // The same call string goes to send as query below, so the two literals must stay in
            // step.
            RequestRegistry.register(
                client.firstValue,
                "BizUser.GetLookingForList",
                LookingForListReq.ADAPTER,
                GetLookingForListResp.ADAPTER
            )

            // Throws IllegalStateException when no RequestApi is registered, so nothing is sent.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
            // The client's values are spread as method (firstValue), token (secondValue) and url
            // (thirdValue). A non-null connectionType argument overrides client.connectionType,
            // and null falls back to the client's own. attempts is passed as reason and expireAt
            // as timeout.
            val handle = api.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "BizUser.GetLookingForList",
                reason = attempts,
                body = request.encode(),
                timeout = expireAt,
                priority = priority,
                tag = traceId,
                responseHandler = GetLookingForListResponseCallback(
                    continuation = cont
                )
            )

            // This handler needs the Job returned by send, so it can only be registered
            // afterwards. If cont is already cancelled by then, kotlinx runs the handler at once,
            // so the send still gets cancelled.
            cont.invokeOnCancellation(
                GetLookingForListCancelCallback(
                    handle = handle
                )
            )
        }

        // Reached only after cont is resumed with a result, so each invoke emits at most one
        // value.
        scope.emit(response)
    }

    /**
     * Passed to api.send as responseHandler. It ends the wait in invoke by handing cont either a
     * decoded result or a NetException.
     */
    class GetLookingForListResponseCallback(
        private val continuation: CancellableContinuation<ApiResult<GetLookingForListResp>>
    ) : (Response2) -> Unit {
        override fun invoke(response: Response2) {
            if (response.isSuccess()) {
                // A null body skips decoding. Any exception from decode is thrown out of this
                // callback and does not go through cont.
                val data = response.body?.let { GetLookingForListResp.ADAPTER.decode(it) }
                // Missing data becomes an empty GetLookingForListResp(), so the payload is never
                // null. toast and serverTime are passed through in both cases.
                val result = ApiResult(data ?: GetLookingForListResp(), response.toast, response.serverTime)
                // Resumes before the success log. If cont was already cancelled, kotlinx ignores
                // this resume.
                continuation.resume(result)
                if (p8_2.a) {
                    RayNetLog.info(
                        tag = "BizUser",
                        msg = "GetLookingForList requested successfully: ${data}"
                    )
                }
            } else {
                // A non-success reply packs all six transport fields into a NetException, which is
                // handed with the continuation to m_2.g.
                com.google.firebase.concurrent.m_2.g(
                    NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                    continuation
                )
            }
        }
    }

    /**
     * Installed through invokeOnCancellation. It ignores the cause in p1 and cancels the send's
     * Job on every call.
     */
    class GetLookingForListCancelCallback(
        private val handle: Job
    ) : (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {
            RayNetLog.warn(
                tag = "BizUser",
                msg = "GetLookingForList was canceled"
            )
            // Passing a null cause makes the Job use its default cancellation exception.
            handle.cancel(null)
        }
    }

}
