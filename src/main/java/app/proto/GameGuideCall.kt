/*
 * Bridges a callback-based RequestApi send of Game.GameGuide into a suspending call that emits one
 * ApiResult<GameGuideResp>. Routing comes from session: host is the registry key and method, tag
 * is the token and path is the url. The response handler resumes the coroutine, and cancellation
 * cancels the send receipt.
 */
package app.proto

import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2

/** Sends Game.GameGuide and emits the result to the collector. */
internal class GameGuideCall(
    val request: GameGuideReq,
    val session: FollowStub,
    val connectionType: ConnectionType?,
    val retries: Int,
    val deadline: Long?,
    val priority: Priority?,
    val tag: String?,
) : suspend (FlowCollector<ApiResult<GameGuideResp>>) -> Unit {
    /**
     * invoke suspends until the handler resumes cont with a value, and only then calls emit.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<GameGuideResp>>) {
        collector.emit(suspendCancellableCoroutine { cont ->
            if (com.google.android.gms.internal.measurement.p8_2.a) {
                RayNetLog.info(
                    "Game", "GameGuide requested: $request")
            }

            // Runs on every invoke, before the service lookup and send, keyed by session.host and
            // the method name.
            app.rpc.RequestRegistry.register(this.session.host, "Game.GameGuide", app.proto.GameGuideReq.ADAPTER, app.proto.GameGuideResp.ADAPTER);

            // A missing RequestApi throws below after registration, so nothing is sent or emitted.
            val service = app.locator.ServiceLocator.get(RequestApi::class.java);
            if (service == null){
                throw IllegalStateException("Need impl ${RequestApi::class.java.simpleName} interface".toString())
            }
            val requestLauncher = service as RequestApi;

            // A null connectionType defers to session.connectionType; retries and deadline pass
            // through unchanged as reason and timeout.
            val cancellableReceipt = requestLauncher.send(
                token = session.tag, url = session.path,  type = connectionType ?: session.connectionType,
                method = session.host,  query = "Game.GameGuide", reason = retries, body = request.encode(), timeout = deadline, priority = priority, tag = tag,
                responseHandler = { it: app.net.Response2 ->
                    if (it.isSuccess()) {
                        // A success without a body leaves resp null, and GameGuideResp() is
                        // emitted in its place.
                        val resp = it.body?.let {
                            GameGuideResp.ADAPTER.decode(it)
                        }
                        // Once the coroutine is cancelled, this resume is ignored and nothing is
                        // emitted.
                        cont.resume(
                            ApiResult(
                                resp ?: GameGuideResp(
                                ),
                                it.toast,
                                it.serverTime
                            )
                        )
                        // resp, not the emitted value, is logged, so it may read null.
                        if (com.google.android.gms.internal.measurement.p8_2.a) {
                            RayNetLog.info(
                                "Game",
                                "GameGuide requested successfully: $resp")
                        }
                    } else {
                        // Non-success replies become a NetException built from the response's
                        // error fields and body, handed with cont to m_2.g; no resume happens in
                        // this branch.
                        com.google.firebase.concurrent.m_2.g(
                            NetException(
                                it.netCode,
                                it.netMessage,
                                it.code,
                                it.message,
                                it.toast,
                                it.body
                            ),
                            cont
                        )
                    }
                }
            )
            // Registered after send, so the receipt exists; runs immediately if cancellation
            // already happened.
            cont.invokeOnCancellation {
                RayNetLog.warn("Game", "GameGuide was canceled")
                cancellableReceipt.cancel(null)
            }
        })
    }
}
