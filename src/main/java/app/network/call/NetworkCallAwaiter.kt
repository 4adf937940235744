/*
 * Bridges a Retrofit call into a flow. The call is enqueued, the coroutine suspends until the
 * callback resumes it, and the unwrapped data is then emitted to the collector. HTTP errors and
 * unsuccessful bodies become NetException, while transport failures are rethrown unchanged.
 * Cancelling the coroutine cancels the call.
 */
package app.network.call

import com.live.darling.libs.nettier.okhttp.NetException
import network.response.ApiResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object NetworkCallAwaiter {

    suspend fun await(
        collector: FlowCollector<Any?>,
        call: Call<ApiResponse<Any>>
    ) {
        val value: Any? = suspendCancellableCoroutine { continuation ->
            val target = if (call.isExecuted) call.clone() else call
            continuation.invokeOnCancellation { target.cancel() }
            target.enqueue(AwaitCallback(continuation))
        }

        // This is reached only on success, because a failure makes the suspension throw before
        // anything is emitted.
        collector.emit(value)
    }

    private class AwaitCallback(
        private val continuation: CancellableContinuation<Any?>
    ) : Callback<ApiResponse<Any>> {

        override fun onResponse(
            call: Call<ApiResponse<Any>>,
            response: Response<ApiResponse<Any>>
        ) {
            if (!response.isSuccessful) {
                // For a non-2xx response, the status code string and the HTTP message are carried.
                continuation.resumeWithException(NetException(response.code().toString(), response.raw().message))
                return
            }

            val body = response.body()
            if (body != null && body.isSuccess) {
                // body.data may be null, and null is then emitted.
                continuation.resume(body.data)
                return
            }

            // A missing body yields status "0" with a null message; a body flagged unsuccessful
            // keeps its own status and msg.
            val status = body?.status?.toString() ?: "0"
            val msg = body?.msg
            continuation.resumeWithException(NetException(status, msg))
        }

        override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
            continuation.resumeWithException(t)
        }
    }
}
