/*
 * A suspend function object that makes one "User.GetRandomNickname" call and emits the outcome to
 * a flow collector. Each time it runs, it registers the request and response adapters and looks up
 * the RequestApi through the service locator. It then sends the encoded request and suspends until
 * the send callback either resumes with an ApiResult or hands a NetException to m_2.g. Cancelling
 * the coroutine also cancels the in-flight send, and emission happens only after the coroutine
 * resumes.
 */
package account2

import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.proto.NoticeStub
import kotlin.coroutines.resume

class RandomNicknameRequest(
    private val request: GetRandomNicknameReq,
    private val client: NoticeStub,
    private val connectionType: ConnectionType?,
    private val retryCount: Int,
    private val sessionId: Long?,
    private val priority: Priority?,
    private val tag: String?,
) : suspend (FlowCollector<ApiResult<GetRandomNicknameRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetRandomNicknameRsp>>) {
        val apiResult = suspendCancellableCoroutine<ApiResult<GetRandomNicknameRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.info("User", "GetRandomNickname requested: $request")
            }

            // Registration runs before every send and always uses the same method name and adapter
            // pair.
            RequestRegistry.register(
                client.host, "User.GetRandomNickname",
                GetRandomNicknameReq.ADAPTER, GetRandomNicknameRsp.ADAPTER
            )

            // If no RequestApi implementation is registered, the call fails with
            // IllegalStateException before anything is sent.
            val requestApi = ServiceLocator.get(RequestApi::class.java)
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")

            // A non-null connectionType passed to this object overrides the stub's own connection
            // type.
            val requestDisposable = requestApi.send(
                token = client.tag,
                url = client.path,
                method = client.host,
                type = connectionType ?: client.connectionType,
                query = "User.GetRandomNickname",
                reason = retryCount,
                body = request.encode(),
                timeout = sessionId,
                priority = priority,
                tag = tag,
            ) { rsp ->
                if (rsp.isSuccess) {
                    // A successful response with no body decodes to a default GetRandomNicknameRsp
                    // instead of failing.
                    val response = rsp.body?.let { GetRandomNicknameRsp.ADAPTER.decode(it) }
                    val result = ApiResult(response ?: GetRandomNicknameRsp(), rsp.toast, rsp.serverTime)
                    // The toast and server time travel with the decoded body so collectors see
                    // them even when the body is empty.
                    continuation.resume(result)
                    if (p8_2.a) {
                        RayNetLog.info("User", "GetRandomNickname requested successfully: $response")
                    }
                } else {
                    // The failure carries both the transport code and message and the server code
                    // and message, along with the raw body, and is handed to m_2.g together with
                    // the continuation instead of resuming here.
                    m_2.g(
                        NetException(
                            rsp.netCode,
                            rsp.netMessage,
                            rsp.code,
                            rsp.message,
                            rsp.toast,
                            rsp.body
                        ),
                        continuation
                    )
                }
            }

            // The handler is attached after the send starts, so cancelling the coroutine also
            // cancels the request through its disposable.
            continuation.invokeOnCancellation {
                RayNetLog.warn("User", "GetRandomNickname was canceled")
                requestDisposable.cancel()
            }
        }
        // Reached only once the continuation has resumed with a result.
        collector.emit(apiResult)
    }
}
