/*
 * Runs one RefreshRtmToken call as a suspending block that emits a single ApiResult into a flow
 * collector. It registers the request and response adapters under the client address, encodes the
 * request and sends it through the RequestApi taken from ServiceLocator. It then suspends until
 * the response callback resumes it with a decoded result or a NetException. Cancelling the
 * coroutine also cancels the sent task.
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

internal class RtmTokenRefresher(
	private val request: RefreshRtmTokenReq,
	private val client: BizRpcClient,
	private val connectionType: ConnectionType?,
	private val sequence: Int,
	private val targetUid: Long?,
	private val priority: Priority?,
	private val tag: String?
) : suspend (FlowCollector<ApiResult<RefreshRtmTokenRsp>>) -> Unit {
	/**
	 * Only a successful response reaches emit. On failure the suspension throws NetException out
	 * of invoke, and nothing is emitted.
	 */
	override suspend fun invoke(scope: FlowCollector<ApiResult<RefreshRtmTokenRsp>>) {
		val res = suspendCancellableCoroutine<ApiResult<RefreshRtmTokenRsp>> { con ->
			if (p8_2.a) RayNetLog.info("LiveRoom", "RefreshRtmToken requested: $request")
			RequestRegistry.register(
				client.address,
				"LiveRoom.RefreshRtmToken",
				RefreshRtmTokenReq.ADAPTER,
				RefreshRtmTokenRsp.ADAPTER
			)

			// If ServiceLocator has no RequestApi, error throws IllegalStateException and the
			// request is never sent.
			val provider = ServiceLocator.get(RequestApi::class.java) ?: error("Need impl ${RequestApi::class.java} interface")
			val encodedData = request.encode()
			val callback: (Response2) -> Unit = { response ->
				if (response.isSuccess) {
					val body = response.body?.let { RefreshRtmTokenRsp.ADAPTER.decode(it) }
					// A success with no body still resumes, with a default RefreshRtmTokenRsp rather
					// than null.
					con.resume(ApiResult(body ?: RefreshRtmTokenRsp(), response.toast, response.serverTime))
					if (p8_2.a) RayNetLog.info("LiveRoom", "RefreshRtmToken requested successfully: $body")
				} else {
					// The failure keeps the network-level and server-level codes and messages, the
					// toast and the raw body.
					con.resumeWithException(NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body))
				}
			}
			val task = provider.send(
				token = client.serviceName,
				url = client.methodName,
				type = connectionType ?: client.connectionType,
				method = client.address,
				query = "LiveRoom.RefreshRtmToken",
				reason = sequence,
				body = encodedData,
				timeout = targetUid,
				priority = priority,
				tag = tag,
				responseHandler = callback
			)
			// The hook is attached after send returns, so cancelling the coroutine cancels the
			// task that send produced.
			con.invokeOnCancellation {
				RayNetLog.warn("LiveRoom", "RefreshRtmToken was canceled")
				task.cancel()
			}
		}
		scope.emit(res)
	}
}
