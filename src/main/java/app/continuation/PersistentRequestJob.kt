/*
 * Uploads one persistent-connection request through RequestInterceptor's service and resumes the
 * waiting continuation only when the upload fails or throws. On success it resumes nothing, and
 * the PersistentResponseCallback in PushGlobals.pendingRequests delivers the answer. On a reported
 * failure it removes that pending entry before resuming, so a later delivery for the same task id
 * finds nothing.
 */
package app.continuation

import app.connection.ConnectionRegistry
import app.net.Request2
import app.net.Response2
import callback.PushGlobals
import com.live.darling.libs.scommon.RspNotifyControl
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PersistentRequestJob(
    private val requestInterceptor: RequestInterceptor,
    private val methodName: String,
    private val request: Request2,
    private val taskId: Long,
    private val continuation: CancellableContinuation<Response2>
) {

    suspend fun run() {
        try {
            val service = requestInterceptor.service
            // public params are encoded but not sent over the persistent connection
            request.publicParams.encoder.invoke(request.publicParams, request.contentType)
            val result = service.upload(
                path = methodName,
                contentType = request.contentType,
                parameterBytes = request.requestControl.encoder.invoke(
                    request.requestControl,
                    request.contentType
                ),
                body = request.body
            )
            // The backup domain info is stored on the task's registry entry whether or not the
            // upload succeeded. Nothing is stored if no entry exists.
            ConnectionRegistry.connections[taskId]?.channelInfo = result.backupDomainInfo
            if (!result.isSuccess) {
                PushGlobals.pendingRequests.remove(taskId)
                when (result.netCode) {
                    // Failure codes other than 100010 and 0 resume the caller with the net code.
                    100010 -> continuation.resume(
                        Response2(
                            100010,
                            "persistent connection not ok!"
                        )
                    )
                    // Net code 0 with a control header is reported as netCode 200 with the
                    // server's result code, or -1 when that result is missing. Without a header it
                    // is reported with netCode 0. Only one of the two checks sees a null control,
                    // so they cannot both resume.
                    0 -> {
                        result.control?.takeIf { continuation.isActive }?.let {
                            val rspHeader: RspNotifyControl = it
                            continuation.resume(
                                Response2(
                                    netCode = 200,
                                    code = rspHeader.result?.code ?: -1,
                                    message = rspHeader.result?.message
                                )
                            )
                        }
                        if (result.control == null && continuation.isActive) {
                            continuation.resume(
                                Response2(
                                    result.netCode,
                                    "persistent connection not ok!"
                                )
                            )
                        }
                    }
                    else -> if (continuation.isActive) {
                        continuation.resume(
                            Response2(
                                result.netCode,
                                "persistent connection not ok!"
                            )
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // Any throwable becomes code 100000 with its message, including a failed service
            // lookup on first use. If the continuation was already cancelled, as when the
            // canceller stops this job, nothing is resumed and the canceller removes the pending
            // entry.
            if (continuation.isActive) {
                PushGlobals.pendingRequests.remove(taskId)
                continuation.resume(
                    Response2(
                        100000,
                        t.message
                    )
                )
            }
        }

    }

}
