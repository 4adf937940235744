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

/**
 * Performs one PrivilegeV2.ListCategory call and emits exactly one ApiResult, suspending until the
 * response callback resumes the continuation.
 */
suspend fun ListCategoryCoroutine(flowCollector : FlowCollector<ApiResult<ListCategoryResponse>>, listCategoryRequest: BaseBinding, relationRequestFactory: RelationRequestFactory, connectionType: ConnectionType?, tag: Int, timeout: Long?, priority: Priority, requestId: String){
    flowCollector.emit(suspendCancellableCoroutine {
        if (p8_2.a) {
            RayNetLog.info("PrivilegeV2", "ListCategory requested: $listCategoryRequest")
        }
        // Adapters are registered under this app id and method name before sending; this call uses
        // BaseBinding as its request type.
        RequestRegistry.register(relationRequestFactory.appId, "PrivilegeV2.ListCategory", BaseBinding.ADAPTER, ListCategoryResponse.ADAPTER)
        // The RequestApi implementation must have been registered beforehand
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
        val handle = (requestApi as RequestApi).send(
            token = relationRequestFactory.armorSignature,
            url = relationRequestFactory.zmsKey,
            type = connectionType?: relationRequestFactory.connectionType,
            method = relationRequestFactory.appId,
            query = "PrivilegeV2.ListCategory",
            reason = tag,
            body = listCategoryRequest.encode(),
            timeout = timeout,
            priority = priority,
            tag = requestId,
            responseHandler = ListCategoryResponseCallback(it)
        )
        // Cancelling the waiting coroutine also cancels the job returned by send.
        it.invokeOnCancellation(ListCategoryCancelHandler(handle))
    })
}
