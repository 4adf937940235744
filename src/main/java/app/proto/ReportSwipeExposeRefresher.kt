/*
 * Runs one ReportSwipeExpose call as a suspending block that emits a single ApiResult into a flow
 * collector. It registers the request and response adapters for the method, encodes the request
 * and sends it through the RequestApi taken from ServiceLocator. It then suspends until the
 * response callback resumes it with a decoded result or a NetException. Cancelling the coroutine
 * also cancels the sent task.
 */
package app.proto

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import app.lifecycle.RayNetLog
import app.net.Response2
import app.network4.RequestApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.locator.ServiceLocator
import app.rpc.ApiResult
import app.rpc.RequestRegistry

internal class ReportSwipeExposeRefresher(
	private val request: ReportSwipeExposeReq,
	private val client: GiftStub,
	private val connectionType: ConnectionType?,
	private val sequence: Int,
	private val targetUid: Long?,
	private val priority: Priority?,
	private val tag: String?
) : suspend (FlowCollector<ApiResult<ReportSwipeExposeResp>>) -> Unit {
	/**
	 * emit runs only after a successful resume. A failed response makes the suspension throw
	 * NetException, so in that case nothing is emitted.
	 */
	override suspend fun invoke(scope: FlowCollector<ApiResult<ReportSwipeExposeResp>>) {
		val res = suspendCancellableCoroutine<ApiResult<ReportSwipeExposeResp>> { con ->
			if (p8_2.a) RayNetLog.info("Reco", "ReportSwipeExpose requested: $request")
			RequestRegistry.register(
				client.host,
				"Reco.ReportSwipeExpose",
				ReportSwipeExposeReq.ADAPTER,
				ReportSwipeExposeResp.ADAPTER
			)

			// With no RequestApi registered, this throws IllegalStateException before anything is
			// sent.
			val provider = ServiceLocator.get(RequestApi::class.java) ?: error("Need impl ${RequestApi::class.java} interface")
			val encodedData = request.encode()
			val callback: (Response2) -> Unit = { response ->
				if (response.isSuccess) {
					val body = response.body?.let { ReportSwipeExposeResp.ADAPTER.decode(it) }
					// An empty success body becomes a default ReportSwipeExposeResp, never null.
					con.resume(ApiResult(body ?: ReportSwipeExposeResp(), response.toast, response.serverTime))
					if (p8_2.a) RayNetLog.info("Reco", "ReportSwipeExpose requested successfully: $body")
				} else {
					// The exception carries both the network-level and server-level codes and
					// messages, plus the raw body.
					con.resumeWithException(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body))
				}
			}
			val task = provider.send(
				token = client.tag,
				url = client.path,
				type = connectionType ?: client.connectionType,
				method = client.host,
				query = "Reco.ReportSwipeExpose",
				reason = sequence,
				body = encodedData,
				timeout = targetUid,
				priority = priority,
				tag = tag,
				responseHandler = callback
			)
			// The hook is attached after send returns, so it can cancel the task that send
			// created.
			con.invokeOnCancellation {
				RayNetLog.warn("Reco", "ReportSwipeExpose was canceled")
				task.cancel()
			}
		}
		scope.emit(res)
	}
}
