/*
 * Performs one UserFollow.CheckIsFollow round trip and hands the decoded answer to a flow
 * collector. invoke suspends on a cancellable continuation, registers the method with its request
 * and response adapters, fetches a RequestApi from ServiceLocator and sends the encoded request. A
 * successful reply resumes the continuation, and only after that does invoke emit a single
 * ApiResult. Cancelling the waiting coroutine also cancels the job that send returned.
 */
package relation

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.network4.RequestApi

/**
 * Because the class is a suspend function of FlowCollector, an instance has the shape of a flow
 * builder body. The nullable settings are forwarded to send as they are, except connectionType,
 * which defaults to the client's.
 */
public class CheckIsFollowCall(
    private val request: CheckIsFollowReq,
    private val client: RelationRequestFactory,
    private val connectionType: ConnectionType?,
    private val requestFlags: Int,
    private val timeoutMillis: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<CheckIsFollowRsp>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<ApiResult<CheckIsFollowRsp>>) {
        // The block runs at once on the calling coroutine, so anything it throws leaves invoke
        // before any value is emitted.
        val result = suspendCancellableCoroutine<ApiResult<CheckIsFollowRsp>> { cont ->
            if (p8_2.a) {
                RayNetLog.info("UserFollow", "CheckIsFollow requested: ".plus(request))
            }
            // Registration happens on every invoke, before send, and is keyed by client.firstValue
            // plus the query string.
            RequestRegistry.register(client.firstValue, "UserFollow.CheckIsFollow", CheckIsFollowReq.ADAPTER, CheckIsFollowRsp.ADAPTER)
            val obj = ServiceLocator.get(RequestApi::class.java)
            if (obj == null) {
                // The request is never sent if no RequestApi is registered.
                throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface").toString())
            }
            val requestApi = obj as RequestApi
            val job = requestApi.send(
                token = client.secondValue,
                url = client.thirdValue,
                type = connectionType ?: client.connectionType,
                method = client.firstValue,
                query = "UserFollow.CheckIsFollow",
                reason = requestFlags,
                body = request.encode(),
                timeout = timeoutMillis,
                priority = priority,
                tag = tag
            ) { response ->
                if (response.isSuccess()) {
                    val body = response.body
                    val data = if (body != null) CheckIsFollowRsp.ADAPTER.decode(body) else null
                    // With a null body, data stays null and the collector still gets a default
                    // CheckIsFollowRsp(), while the log below prints null.
                    cont.resume(ApiResult(data ?: CheckIsFollowRsp(), response.toast, response.serverTime))
                    if (p8_2.a) {
                        RayNetLog.info("UserFollow", "CheckIsFollow requested successfully: ".plus(data))
                    }
                } else {
                    com.google.firebase.concurrent.m_2.g(
                        NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                        cont
                    )
                }
            }
            // This is set up after send, because it needs the returned job.
            cont.invokeOnCancellation {
                RayNetLog.warn("UserFollow", "CheckIsFollow was canceled")
                job.cancel(null)
            }
        }
        // This is reached only after the continuation has resumed with a value.
        scope.emit(result)
    }
}
