/*
 * Runs one BatchGetUserPrivilege remote call as a suspending block that a flow can use as its
 * producer. It registers the request and response adapters under "Nobility.BatchGetUserPrivilege",
 * looks up RequestApi, sends the encoded request and suspends until the callback answers. On
 * success the reply is decoded and emitted once as an ApiResult. On failure the coroutine resumes
 * with a NetException, which is thrown out of invoke and nothing is emitted.
 */
package app.proto

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.Long as JLong

class BatchGetUserPrivilegeCall(
	private val `input`: BatchGetUserPrivilegeReq,
	private val client: CommentStub,
	private val connectionType: ConnectionType?,
	private val timeout: Int,
	private val groupId: JLong?,
	private val priority: Priority?,
	private val rayTraceId: String?,
) : suspend (FlowCollector<ApiResult<BatchGetUserPrivilegeRsp>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<ApiResult<BatchGetUserPrivilegeRsp>>): Unit = with(collector) {
	if (p8_2.a) {
		RayNetLog.info(tag = "Nobility", msg = "BatchGetUserPrivilege requested: $input")
	}
	val requests = RequestRegistry.requests
	val requestName = "Nobility.BatchGetUserPrivilege"
	RequestRegistry.register(
		client.host,
		requestName,
		BatchGetUserPrivilegeReq.ADAPTER,
		BatchGetUserPrivilegeRsp.ADAPTER
	)
	// With no RequestApi registered, this fails with an IllegalStateException before anything is
	// sent.
	val service = ServiceLocator.get(RequestApi::class.java)
		?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface"))
	val requestApi = service as RequestApi
	val result = suspendCancellableCoroutine<ApiResult<BatchGetUserPrivilegeRsp>> { continuation ->
		val job = requestApi.send(
			token = client.tag,
			url = client.path,
			type = connectionType ?: client.connectionType,
			method = client.host,
			query = requestName,
			reason = timeout,
			body = input.encode(),
			timeout = groupId,
			priority = priority,
			tag = rayTraceId
		) {
			if (it.isSuccess) {
				// A successful reply with no body still yields a default response, so the
				// collector never receives a null value.
				val output = it.body?.let { BatchGetUserPrivilegeRsp.ADAPTER.decode(it) }
				continuation.resume(ApiResult(output ?: BatchGetUserPrivilegeRsp(), it.toast, it.serverTime))
				if (p8_2.a) {
					RayNetLog.info(tag = "Nobility", msg = "BatchGetUserPrivilege requested successfully: $output")
				}
			} else {
				continuation.resumeWithException(
					NetException(it.netCode, it.netMessage, it.code, it.message,
						it.toast, it.body)
				)
			}
		}
		// Cancelling the waiting coroutine logs a warning and also cancels the job returned by
		// send.
		continuation.invokeOnCancellation {
			RayNetLog.warn(tag = "Nobility", msg = "BatchGetUserPrivilege was canceled")
			job.cancel()
		}
	}
	collector.emit(result)
}
}
