/*
 * Sends the LiveRoom.SetRoomBackground request and emits one ApiResult<SetRoomBackgroundRsp2> into
 * a FlowCollector per invoke. invoke suspends while the send callback decides the outcome. A
 * success resumes with the decoded body, or with a default SetRoomBackgroundRsp2 when the body is
 * absent, and any other response resumes with a NetException. Cancelling the coroutine cancels the
 * in-flight call, and emit runs only after resumption, in the collecting coroutine.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class SetRoomBackgroundCall(
    private val request: SetRoomBackgroundReq,
    private val client: BizRpcClient,
    private val connectionType: ConnectionType?,
    private val timeoutMillis: Int,
    private val sequence: Long?,
    private val priority: Priority?,
    private val traceTag: String?,
) : suspend (FlowCollector<ApiResult<SetRoomBackgroundRsp2>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<SetRoomBackgroundRsp2>>) {
        return suspendCancellableCoroutine<ApiResult<SetRoomBackgroundRsp2>> { cont ->
            if (p8_2.a)
                RayNetLog.info("LiveRoom", "SetRoomBackground requested: $request")
            RequestRegistry.register(
                client.address,
                "LiveRoom.SetRoomBackground",
                SetRoomBackgroundReq.ADAPTER,
                SetRoomBackgroundRsp2.ADAPTER
            )
            // Throws IllegalStateException before sending when ServiceLocator has no RequestApi.
            val api = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            // A connectionType given to this call wins over client.connectionType, and the encoded
            // request becomes the body.
            val call = (api as RequestApi).send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "LiveRoom.SetRoomBackground",
                reason = timeoutMillis,
                body = request.encode(),
                timeout = sequence,
                priority = priority,
                tag = traceTag,
            ) { response ->
                if (response.isSuccess) {
                    // There is no try around decode, so a decode exception is thrown out of the
                    // callback and cont is not resumed on this path.
                    val result = response.body?.let { SetRoomBackgroundRsp2.ADAPTER.decode(it) }
                    // An empty body on success still produces a value, SetRoomBackgroundRsp2(), so
                    // collectors never receive a null payload.
                    cont.resume(
                        ApiResult(
                            result ?: SetRoomBackgroundRsp2(),
                            response.toast,
                            response.serverTime
                        )
                    )
                    if (p8_2.a)
                        RayNetLog.info(
                            "LiveRoom",
                            "SetRoomBackground requested successfully: $result"
                        )
                } else {
                    // Only a success resumes with a value; every other response throws this
                    // NetException out of invoke.
                    cont.resumeWithException(
                        NetException(
                            response.netCode,
                            response.netMessage,
                            response.code,
                            response.message,
                            response.toast,
                            response.body
                        )
                    )
                }
            }
            // A response delivered after cancellation is ignored by the continuation, so only this
            // cancel path runs.
            cont.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "SetRoomBackground was canceled")
                call.cancel(null)
            }
        }.let { collector.emit(it) }
    }
    }
