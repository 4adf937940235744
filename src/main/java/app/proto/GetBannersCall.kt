/*
 * Runs one Menu.GetBanners remote call when invoked with a flow collector and emits the outcome as
 * a single ApiResult. It registers the request and response adapters for the client's address,
 * looks up RequestApi through ServiceLocator, sends the encoded request, and suspends until the
 * response handler resumes it. A failed response or an undecodable body throws instead of resuming
 * with a value, so the emit runs only on success. Cancelling the caller's coroutine cancels the
 * send Job.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends Menu.GetBanners and emits the decoded result to the collector.
 */
public class GetBannersCall(
    private val request: GetBannersReq,
    private val client: ProxyRpcClient,
    private val connectionType: ConnectionType?,
    private val retries: Int,
    private val requestId: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<GetBannersRsp>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetBannersRsp>>): Unit = with(collector) {
        val result = suspendCancellableCoroutine<ApiResult<GetBannersRsp>> { continuation ->
            if (p8_2.a) {
                RayNetLog.debug("Menu", "GetBanners requested: $request")
            }

            // Registration runs on every invoke, before the request is sent.
            RequestRegistry.register(
                client.address,
                "Menu.GetBanners",
                GetBannersReq.ADAPTER,
                GetBannersRsp.ADAPTER
            )
            // Throws IllegalStateException from inside the suspending block when no RequestApi is
            // registered, so no request is sent and nothing is emitted.
            val requestApi = ServiceLocator.get(RequestApi::class.java) as RequestApi?
                ?: throw IllegalStateException("Need impl ${RequestApi::class.java.name} interface")
            // A non-null connectionType from the constructor overrides the client's. The retries
            // value is passed as reason and requestId as timeout.
            val requestCall: Job = requestApi.send(
                token = client.serviceName,
                url = client.methodName,
                type = connectionType ?: client.connectionType,
                method = client.address,
                query = "Menu.GetBanners",
                reason = retries,
                body = request.encode(),
                timeout = requestId,
                priority = priority,
                tag = tag,
                responseHandler = { response ->
                    if (response.isSuccess) {
                        val body = try {
                            response
                                .body
                                ?.let(GetBannersRsp.ADAPTER::decode)
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            // Leaves the handler right after resuming with the decode error, so
                            // the continuation is not resumed a second time and the success log is
                            // skipped.
                            return@send
                        }
                        // A successful response without a body still resumes with a default
                        // GetBannersRsp. The debug log below prints the raw body, which is null in
                        // that case.
                        continuation.resume(
                            ApiResult(
                                body ?: GetBannersRsp(),
                                response.toast,
                                response.serverTime
                            )
                        )
                        if (p8_2.a) {
                            RayNetLog.debug("Menu", "GetBanners requested successfully: $body")
                        }
                    } else {
                        // The NetException carries every status field of the failed response plus
                        // its raw body, and it propagates out of invoke so nothing is emitted.
                        continuation.resumeWithException(
                            NetException(
                                response.netCode,
                                response.netMessage,
                                response.code,
                                response.message,
                                response.toast,
                                response.body
                            )
                        )
                    }
                }
            )

            // Registered after send returns. Cancelling the waiting coroutine logs a warning and
            // cancels the request Job.
            continuation.invokeOnCancellation {
                RayNetLog.warn("Menu", "GetBanners was canceled")
                requestCall.cancel()
            }
        }
        // Reached only after a successful resume, so each invoke emits exactly one value or
        // throws.
        emit(result)
    }
}
