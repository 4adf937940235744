/*
 * Wraps the GetSudGameConfig call as a suspend block that emits at most one
 * ApiResult<GameConfigRsp> into a FlowCollector. invoke suspends on a cancellable continuation and
 * hands the encoded request to the located RequestApi. GameConfigResponseHandler later resumes
 * that continuation with a decoded result or a NetException. GameConfigCancelHandler is attached
 * to the same continuation and cancels the Job that send returned. Emission follows the resume, so
 * a failure or cancellation throws instead of emitting.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.net.Response2
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * invoke changes none of these values, so each call builds and sends a fresh request from them.
 */
class GameConfigRequest(
    private val request: GetSudGameConfigReq,
    private val client: FollowStub,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val tag: Long?,
    private val priority: Priority?,
    private val traceId: String?,
) : suspend (FlowCollector<ApiResult<GameConfigRsp>>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<ApiResult<GameConfigRsp>>) {
        // The lambda runs before suspending, so an exception thrown inside it leaves invoke
        // directly and nothing is sent or emitted.
        val response = suspendCancellableCoroutine<ApiResult<GameConfigRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("Game", "GetSudGameConfig requested: $request")
            }
            val requestName = "Game.GetSudGameConfig"
            // Registration runs again on every invoke, before the request is sent.
            RequestRegistry.register(
                client.host, requestName, GetSudGameConfigReq.ADAPTER, GameConfigRsp.ADAPTER
            )
            // If no RequestApi is available, IllegalStateException is thrown here, before any
            // send.
            val service = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            val requestApi = service as RequestApi
            // A non-null connectionType overrides the client's own connection type.
            val requestHandle = requestApi.send(
                token = client.tag,
                url = client.path,
                type = connectionType ?: client.connectionType,
                method = client.host,
                query = requestName,
                reason = timeout,
                body = request.encode(),
                timeout = tag,
                priority = priority,
                tag = traceId,
                responseHandler = GameConfigResponseHandler(continuation)
            )
            // The handler is attached after send because it needs the returned Job. If the
            // coroutine is already cancelled by then, kotlinx runs the handler at once.
            continuation.invokeOnCancellation(GameConfigCancelHandler(requestHandle))
        }
        // Reached only on a successful resume.
        scope.emit(response)
    }


    class GameConfigCancelHandler(
        val callHandle: Job
    ) : (Throwable?) -> Unit {
        /**
         * The cause p1 is ignored, and the warning is logged regardless of the p8_2.a flag.
         */
        override fun invoke(p1: Throwable?) {
            RayNetLog.warn("Game", "GetSudGameConfig was canceled")
            callHandle.cancel()
        }
    }

    class GameConfigResponseHandler(
        val continuation: CancellableContinuation<ApiResult<GameConfigRsp>>,
    ) : (Response2) -> Unit {
        override fun invoke(p1: Response2) {
            if (p1.isSuccess) {
                // A null body makes rsp null, and the next line then substitutes an empty
                // GameConfigRsp.
                val rsp = p1.body?.let { GameConfigRsp.ADAPTER.decode(it) }
                continuation.resume(ApiResult(rsp ?: GameConfigRsp(), p1.toast, p1.serverTime))
                if (p8_2.a) {
                    RayNetLog.info("Game", "GetSudGameConfig requested successfully: $rsp")
                }
            } else {
                // The NetException is rethrown at the suspension point in invoke, so nothing is
                // emitted.
                continuation.resumeWithException(
                    NetException(
                        p1.netCode, p1.netMessage, p1.code, p1.message,
                        p1.toast, p1.body
                    )
                )
            }
        }
    }


}
