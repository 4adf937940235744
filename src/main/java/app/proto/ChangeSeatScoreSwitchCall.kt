/*
 * Runs one LiveRoom.ChangeSeatScoreSwitch remote call as a suspending function that a flow builder
 * can invoke. On success it emits a single ApiResult to the collector. Invocation first registers
 * the request and response adapters under client.address. It then encodes the request and passes
 * the bytes and a callback to the RequestApi implementation found through ServiceLocator. The
 * callback either resumes the suspended coroutine with a decoded result or fails it, and emission
 * happens only after that resume. Cancelling the coroutine cancels the in-flight send.
 */
package app.proto

import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.lifecycle.RayNetLog
import app.net.Response2
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * flags is passed to send as its reason and extra as its timeout. connectionType, priority and tag
 * may each be null.
 */
class ChangeSeatScoreSwitchCall(
    val request: ChangeSeatScoreSwitchReq,
    val client: BizRpcClient,
    val connectionType: ConnectionType?,
    val flags: Int,
    val extra: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<ChangeSeatScoreSwitchRsp2>>) -> Unit {
    /**
     * If the call fails, the exception leaves invoke and nothing is emitted. The collector only
     * ever receives a successfully built ApiResult.
     */
    override suspend fun invoke(emit: FlowCollector<ApiResult<ChangeSeatScoreSwitchRsp2>>) {
        // The block runs before the coroutine suspends. The coroutine then stays suspended until
        // the callback resumes it or it is cancelled.
        suspendCancellableCoroutine<ApiResult<ChangeSeatScoreSwitchRsp2>> { continuation ->
            // Verbose request logging is only done while this flag is set
            if (p8_2.a) {
                RayNetLog.info(
                    "LiveRoom",
                    "ChangeSeatScoreSwitch requested: ${this@ChangeSeatScoreSwitchCall.request}"
                )
            }
            // Registration runs on every invocation, before the send. It is keyed by
            // client.address and by the same query string that send receives below.
            RequestRegistry.register(
                client.address,
                "LiveRoom.ChangeSeatScoreSwitch",
                ChangeSeatScoreSwitchReq.ADAPTER,
                ChangeSeatScoreSwitchRsp2.ADAPTER,
            )
            // When no RequestApi is available, this throws before the request is encoded or sent.
            val instance: RequestApi = ServiceLocator
                .get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
            val requestInBytes: ByteArray = request.encode()
            // The cb label lets the decode-failure branch leave the lambda without also calling
            // resume. A continuation may be resumed only once.
            val callback: (Response2) -> Unit = cb@{ response: Response2 ->
                when {
                    response.isSuccess() -> {
                        // A null body gives null here, which becomes a default
                        // ChangeSeatScoreSwitchRsp2 below. A body that fails to decode fails the
                        // whole call instead.
                        val responseRequest = try {
                            response
                                .body
                                ?.run { ChangeSeatScoreSwitchRsp2.ADAPTER.decode(this) }
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            return@cb
                        }

                        // toast and serverTime come from the transport response. For example, an
                        // empty body still yields an ApiResult holding a default-valued response
                        // plus those two values.
                        continuation.resume(
                            ApiResult(
                                (responseRequest ?: ChangeSeatScoreSwitchRsp2()),
                                response.toast,
                                response.serverTime,
                            )
                        )

                        // The logged value is the raw decoded result, so it reads null when the
                        // body was absent, not the default object that was emitted.
                        if (p8_2.a) {
                            RayNetLog.info(
                                "LiveRoom",
                                "ChangeSeatScoreSwitch requested successfully: $responseRequest")
                        }
                    }
                    else -> {
                        // Fails the pending call with the network error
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
            }

            // An explicit connectionType replaces the client's. Passing null uses
            // client.connectionType.
            val call = instance
                .send(
                    token = client.serviceName,
                    url = client.methodName,
                    method = client.address,
                    reason = flags,
                    body = requestInBytes,
                    tag = tag,
                    type = connectionType ?: client.connectionType,
                    query = "LiveRoom.ChangeSeatScoreSwitch",
                    priority = priority,
                    timeout = extra,
                    responseHandler = callback,
                )

            // This is registered after send returns, so a call object exists to cancel. On
            // cancellation it logs a warning and stops the pending request.
            continuation.invokeOnCancellation {
                RayNetLog.warn("LiveRoom", "ChangeSeatScoreSwitch was canceled")

                call.cancel()
            }
        }.also { result: ApiResult<ChangeSeatScoreSwitchRsp2> ->
            emit.emit(result)
        }
    }
}
