/*
 * Runs one "Game.Match" call and emits its result into a flow. It is meant to be passed to a flow
 * builder as a suspend collector block. invoke passes the request and response adapters to
 * RequestRegistry.register, then looks up RequestApi through ServiceLocator and sends the encoded
 * MatchReq. It then suspends until responseHandler resumes the continuation with an ApiResult or a
 * NetException. Cancelling the collecting coroutine cancels the send job.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

class GameMatchCoroutine(
    private val request: MatchReq,
    private val client: FollowStub,
    private val connectionType: ConnectionType? = null,
    private val timeoutMillis: Int,
    private val expiryTime: Long? = null,
    private val priority: Priority? = null,
    private val tag: String? = null
) : suspend (FlowCollector<ApiResult<MatchResp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<MatchResp>>): Unit = with(collector) {
    // emit runs only after responseHandler resumes c, so each invoke emits at most one value.
    val result = suspendCancellableCoroutine<ApiResult<MatchResp>> { c ->
        if (p8_2.a) {
            RayNetLog.info("Game", "Match requested: $request")
        }
        RequestRegistry.register(
            client.host,
            "Game.Match",
            MatchReq.ADAPTER,
            MatchResp.ADAPTER,
        )
        // If no RequestApi is registered, this throws inside the suspend block, so the coroutine
        // fails before anything is sent.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
        val api = service as RequestApi
        // A non-null connectionType given to the constructor overrides client.connectionType; if
        // it is null, the client's value is used.
        val job = api.send(
            token = client.tag,
            url = client.path,
            type = connectionType ?: client.connectionType,
            method = client.host,
            query = "Game.Match",
            reason = timeoutMillis,
            body = request.encode(),
            timeout = expiryTime,
            priority = priority,
            tag = tag,
            responseHandler = { netResponse ->
                if (netResponse.isSuccess) {
                    // If decoding fails, the handler resumes with that exception and returns
                    // early, so the success resume and log below never run.
                    val data = try {
                        netResponse.body?.let {
                            MatchResp.ADAPTER.decode(it)
                        }
                    } catch (e: Exception) {
                        c.resumeWithException(e)
                        return@send
                    }
                    // A successful response with a null body still resumes with a value: a default
                    // MatchResp rather than null.
                    c.resume(ApiResult(data ?: MatchResp(), netResponse.toast, netResponse.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("Game", "Match requested successfully: $data")
                    }
                } else {
                    c.resumeWithException(with(netResponse) {
                        NetException(netCode, netMessage, code, message, toast, body)
                    })
                }
            }
        )
        // This is registered after send returns, so the handler can reach job. Cancelling the
        // coroutine logs a warning and cancels the network job.
        c.invokeOnCancellation {
            RayNetLog.warn("Game", "Match was canceled")
            job.cancel()
        }
    }
    emit(result)
}
}
