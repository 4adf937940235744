/*
 * Turns one LiveRoom.CloseMic call into a single flow emission. invoke suspends in
 * suspendCancellableCoroutine, registers the request and response adapters, finds RequestApi and
 * sends the encoded CloseMicReq with a callback. The callback resumes the coroutine with an
 * ApiResult on success or a NetException on failure, and coroutine cancellation cancels the handle
 * that send returns. Only a successful resume reaches emit, so a collector sees either one value
 * or a thrown exception.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.internal.measurement.p8_2

/**
 * Suspend wrapper around one LiveRoom.CloseMic request routed through a BizRpcClient.
 */
class CloseMicCall(
    private val request: CloseMicReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeoutMillis: Int,
    private val correlationId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<CloseMicRsp2>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<CloseMicRsp2>>) {
        // The block runs at once on the calling coroutine; a throw inside it leaves invoke before
        // anything is sent or emitted.
        val result = suspendCancellableCoroutine<ApiResult<CloseMicRsp2>> { continuation ->

            if(com.google.android.gms.internal.measurement.p8_2.a) { RayNetLog.info("LiveRoom", "CloseMic requested: $request") }

            RequestRegistry.register(
                client.address,
                "LiveRoom.CloseMic",
                CloseMicReq.ADAPTER,
                CloseMicRsp2.ADAPTER
            )

            // With no RequestApi registered, error throws IllegalStateException here, after
            // registration but before any request goes out.
            val requestApi: RequestApi =
                ServiceLocator.get(RequestApi::class.java)
                    ?: error(androidx.appcompat.widget.l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))

            val cancelable = requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.CloseMic",
                reason = timeoutMillis,
                body = request.encode(),
                timeout = correlationId,
                priority = priority,
                tag = tag,
                responseHandler = { response ->
                    if(response.isSuccess()) {
                        // A success with a null body skips decoding, and the result below carries
                        // a default CloseMicRsp2 instead.
                        val decoded = response.body?.let { CloseMicRsp2.ADAPTER.decode(it) }

                        continuation.resume(
                            ApiResult(
                                decoded ?: CloseMicRsp2(),
                                response.toast,
                                response.serverTime
                            )
                        )

                        if(com.google.android.gms.internal.measurement.p8_2.a) { RayNetLog.info("LiveRoom", "CloseMic requested successfully: $decoded") }
                    } else {
                        // invoke rethrows this exception, so scope.emit is skipped; the raw
                        // response body is kept as extraData.
                        continuation.resumeWithException(
                            NetException(
                                netCode = response.netCode,
                                netMessage = response.netMessage,
                                code = response.code,
                                bizMessage = response.message,
                                toast = response.toast,
                                extraData = response.body
                            )
                        )
                    }
                }
            )

            // Set after send: if the coroutine was cancelled meanwhile, kotlinx runs this handler
            // at once, so the request is still cancelled, and a response arriving after
            // cancellation is ignored by the continuation.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "CloseMic was canceled")
                cancelable.cancel()
            }
        }

        scope.emit(result)
    }
}
