/*
 * Turns one User.GetInitInfo call into a single flow emission. Invoking the class suspends,
 * registers the request and response adapters, and hands the encoded request to the RequestApi
 * found through ServiceLocator. It then waits for that API's response callback. A successful
 * callback resumes the coroutine with an ApiResult that is then emitted; a failed one resumes it
 * with a NetException, so the flow throws instead of emitting. Cancelling the collecting coroutine
 * logs a warning and cancels the in-flight request through the handle that send returned.
 */
package account2

import androidx.appcompat.widget.l1_2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.locator.ServiceLocator
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.proto.NoticeStub
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Flow body that sends the User.GetInitInfo request and emits its result. */
class GetInitInfoCall(
    private val request: GetInitInfoReq,
    private val client: NoticeStub,
    private val connectionType: ConnectionType?,
    private val timeout: Int,
    private val deadline: Long?,
    private val priority: Priority?,
    private val tag: String?
) : suspend (FlowCollector<ApiResult<GetInitInfoRsp>>) -> Unit {

    /**
     * Suspends until the callback answers, then emits exactly once, so the flow yields one value
     * or fails with the thrown exception.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<GetInitInfoRsp>>) {
        val response = suspendCancellableCoroutine<ApiResult<GetInitInfoRsp>> { continuation ->
            if (p8_2.a) {
                // Built only when p8_2.a is true, so the request's toString runs only in that
                // case.
                val logMessage = "GetInitInfo requested: $request"
                RayNetLog.info("User", logMessage)
            }

            // Runs on every invocation and before send, so both adapters are registered under
            // client.host and the method name before any response can arrive.
            RequestRegistry.register(
                client.host,
                "User.GetInitInfo",
                GetInitInfoReq.ADAPTER,
                GetInitInfoRsp.ADAPTER
            )

            // If no RequestApi is registered, error throws IllegalStateException out of the block
            // and nothing is sent, although registration has already run. The token comes from
            // client.tag and the url from client.path. An explicit connectionType overrides
            // client.connectionType. The Int timeout is passed as reason and deadline is passed as
            // timeout.
            val requestHandle = (ServiceLocator.get(RequestApi::class.java)
                ?: error(l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")))
                .send(
                    token = client.tag,
                    url = client.path,
                    type = connectionType ?: client.connectionType,
                    method = client.host,
                    query = "User.GetInitInfo",
                    reason = timeout,
                    body = request.encode(),
                    timeout = deadline,
                    priority = priority,
                    tag = tag,
                    responseHandler = { responseBox ->
                        if (responseBox.isSuccess) {
                            // A null body skips decoding and leaves responseMessage null.
                            val responseMessage = responseBox.body?.let { call ->
                                GetInitInfoRsp.ADAPTER.decode(call)
                            }
                            // The result's code comes from responseBox.toast, not
                            // responseBox.code. A missing body gives a default
                            // GetInitInfoRsp().
                            continuation.resume(
                                ApiResult(
                                    responseMessage ?: GetInitInfoRsp(),
                                    responseBox.toast,
                                    responseBox.serverTime
                                )
                            )
                            // Runs after resume, so the waiting coroutine may already be
                            // continuing while this is logged.
                            if (p8_2.a) {
                                val logMessage = "GetInitInfo requested successfully: $responseMessage"
                                RayNetLog.info("User", logMessage)
                            }
                        } else {
                            // Uses named arguments, mapping each responseBox field onto the
                            // NetException parameter of the same meaning.
                            val exception = NetException(
                                netCode = responseBox.netCode,
                                netMessage = responseBox.netMessage,
                                code = responseBox.code,
                                bizMessage = responseBox.message,
                                toast = responseBox.toast,
                                extraData = responseBox.body
                            )
                            // Makes the suspended call throw, so collector.emit is never reached
                            // on this path.
                            continuation.resumeWithException(exception)
                        }
                    }
                )

            // Registered after send returns so it can use that handle. It fires only if the
            // coroutine is cancelled while waiting; a later resume on the cancelled continuation
            // is ignored.
            continuation.invokeOnCancellation {
                RayNetLog.warn("User", "GetInitInfo was canceled")
                requestHandle.cancel(null)
            }
        }
        collector.emit(response)
    }
}
