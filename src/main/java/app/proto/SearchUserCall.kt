/*
 * Makes one Search.SearchUser request and suspends until the RequestApi callback settles the
 * continuation, then hands one ApiResult to the collector. On every invocation it registers the
 * SearchUserReq and SearchUserRsp adapters, finds RequestApi through ServiceLocator and sends the
 * encoded request. Routing comes from RelationQueryFactory: secondValue is sent as the token,
 * thirdValue as the url and firstValue as the method.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationQueryFactory
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector

// Sends Search.SearchUser once and emits the decoded response.
class SearchUserCall(
    private val req: SearchUserReq,
    private val client: RelationQueryFactory,
    private val connectionType: ConnectionType?,
    private val baseTimeoutSec: Int,
    private val sendId: Long?,
    private val priority: Priority?,
    private val requestScope: String?,
) : suspend (FlowCollector<ApiResult<SearchUserRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<SearchUserRsp>>): Unit = with(collector) {
    // The collector gets a value only once the callback resumes the continuation; a coroutine
    // cancelled while waiting emits nothing.
    emit(suspendCancellableCoroutine<ApiResult<SearchUserRsp>> { continuation ->
        if(p8_2.a) {
            RayNetLog.info("Search", "SearchUser requested: $req")
        }
        // client.firstValue is used both as the registry key here and as the host passed to send.
        RequestRegistry.register(client.firstValue, "Search.SearchUser", SearchUserReq.ADAPTER, SearchUserRsp.ADAPTER)
        // If ServiceLocator has no RequestApi, the IllegalStateException is thrown before the send
        // and escapes from invoke.
        val service = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        val api = service as RequestApi
        // connectionType from this call wins when it is non-null; otherwise client.connectionType
        // is used.
        val cancellable = api.send(token = client.secondValue,
            url = client.thirdValue,
            type = connectionType ?: client.connectionType,
            method = client.firstValue,
            query = "Search.SearchUser",
            reason = baseTimeoutSec,
            body = req.encode(),
            timeout = sendId,
            priority = priority,
            tag = requestScope){ result ->
            if(result.isSuccess()) {
                // An empty success body falls back to a default SearchUserRsp instead of failing.
                val rsp = result.body?.run { SearchUserRsp.ADAPTER.decode(this) }
                continuation.resume(ApiResult(rsp?: SearchUserRsp(), result.toast, result.serverTime))
                if(p8_2.a) {
                    RayNetLog.info("Search",
                        "SearchUser requested successfully: $rsp")
                }
            } else {
                // Failed results carry their codes, messages, toast and body into a NetException,
                // which goes to m_2.g with the continuation.
                m_2.g(NetException(result.netCode, result.netMessage, result.code, result.message, result.toast, result.body), continuation)
            }
        }
        // Cancelling the waiting coroutine logs a warning and cancels the request that send
        // returned.
        continuation.invokeOnCancellation {
            RayNetLog.warn("Search", "SearchUser was canceled")
            cancellable.cancel(null)
        }
    })
}
}
