/*
 * Performs one PrivilegeV2.ListResource call as a suspend block over a FlowCollector, and emits
 * the ApiResult once the response arrives. ListResourceResponseCallback resumes the continuation
 * with the outcome. ListResourceCancelHandler cancels the send Job when the caller is cancelled.
 */
package privilege

import androidx.appcompat.widget.l1_2
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import relation.RelationRequestFactory
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume

class ListResourceCoroutine(
    private val listResourceRequest: ListResourceReq,
    private val relationRequestFactory: RelationRequestFactory,
    private val connectionType: ConnectionType?,
    private val tag: Int,
    private val timeout: Long?,
    private val priority: Priority?,
    private val requestId: String?
) : suspend (FlowCollector<ApiResult<ListResourceRsp>>) -> Unit {
override suspend fun invoke(flowCollector: FlowCollector<ApiResult<ListResourceRsp>>) {
    // The emit waits on the suspended call, so nothing reaches the collector until the callback
    // resumes with a value.
    flowCollector.emit(suspendCancellableCoroutine {
        if (p8_2.a){
            RayNetLog.info("PrivilegeV2", "ListResource requested: $listResourceRequest")
        }
        // Registers the method value and query name that send also uses, together with the request
        // and response adapters.
        RequestRegistry.register(
            relationRequestFactory.firstValue,
            "PrivilegeV2.ListResource",
            ListResourceReq.ADAPTER,
            ListResourceRsp.ADAPTER)

        // The RequestApi implementation must have been registered beforehand
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        // The Int tag is sent as the reason and requestId as the tag, and a null connectionType
        // falls back to the factory's value.
        val handle = (requestApi as RequestApi).send(
            token = relationRequestFactory.secondValue,
            url = relationRequestFactory.thirdValue,
            type = connectionType ?:relationRequestFactory.connectionType,
            method = relationRequestFactory.firstValue,
            query = "PrivilegeV2.ListResource",
            reason = tag,
            body = listResourceRequest.encode(),
            timeout = timeout,
            priority = priority,
            tag = requestId,
            responseHandler = ListResourceResponseCallback(it)
        )
        // This is registered after send so that it holds the returned Job, and cancelling the
        // caller then cancels that request.
        it.invokeOnCancellation(ListResourceCancelHandler(handle))
    })
}
}
