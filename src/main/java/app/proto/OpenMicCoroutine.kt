/*
 * Runs one LiveRoom.OpenMic call as a flow body. It suspends until the send callback resolves,
 * then emits the ApiResult wrapping an OpenMicRsp2. It registers the method key and adapters for
 * the client address, fetches a RequestApi, and sends the encoded OpenMicReq using the client's
 * routing values or an overriding connection type. Unlike a plain decode, a body that fails to
 * decode resumes the caller with that exception. Network failures go to m_2.g as a NetException,
 * and cancellation cancels the send job.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector

/**
 * The response type is OpenMicRsp2; the null-defaulted parameters pass straight to send, with
 * connectionType falling back to the client's.
 */
class OpenMicCoroutine(
    private val request: OpenMicReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType? = null,
    private val maxRetries: Int,
    private val requestId: Long? = null,
    private val priority: Priority? = null,
    private val tag: String? = null,
) : suspend (FlowCollector<ApiResult<OpenMicRsp2>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<OpenMicRsp2>>): Unit = with(collector) {
    // The flow body waits here; any exception thrown in this block or passed to the continuation
    // fails the call without an emit.
    val result = suspendCancellableCoroutine<ApiResult<OpenMicRsp2>> { continuation ->
        // Verbose request logging is switched on only in debug setups
        if (p8_2.a) {
            RayNetLog.info("LiveRoom", "OpenMic requested: $request")
        }

        // Runs on every invocation before send, tying the client address and method key to both
        // adapters.
        RequestRegistry.register(
            client.address,
            "LiveRoom.OpenMic",
            OpenMicReq.ADAPTER,
            OpenMicRsp2.ADAPTER,
        )

        // With no RequestApi available this throws IllegalStateException, and nothing is sent.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")

        val job = service.send(
            token = client.serviceName,
            url = client.methodName,
            type = connectionType ?: client.connectionType,
            method = client.address,
            query = "LiveRoom.OpenMic",
            reason = maxRetries,
            body = request.encode(),
            timeout = requestId,
            priority = priority,
            tag = tag
        ) { response ->
            if (response.isSuccess()) {
                val body = response.body
                // A malformed body resumes the continuation with the decoding exception and
                // returns from the callback. As a result the resume below is not also called, and
                // the caller receives the exception rather than a default response.
                val rsp = try {
                    if (body != null) OpenMicRsp2.ADAPTER.decode(body) else null
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                    return@send
                }
                // A null body still succeeds, with a default OpenMicRsp2 carrying the toast and
                // server time.
                continuation.resume(ApiResult(rsp ?: OpenMicRsp2(), response.toast, response.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("LiveRoom", "OpenMic requested successfully: $rsp")
                }
            } else {
                // Hands the network error to the waiting continuation
                m_2.g(
                    NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                    continuation
                )
            }
        }
        // Registered after send so job is known; it logs and cancels the outstanding request when
        // the waiting coroutine is cancelled.
        continuation.invokeOnCancellation {
            RayNetLog.warn("LiveRoom", "OpenMic was canceled")
            job.cancel()
        }
    }
    // Reached only after a successful resume, so at most one value is emitted.
    emit(result)
}
}
