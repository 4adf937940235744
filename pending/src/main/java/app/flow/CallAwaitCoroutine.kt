/*
 * Suspends until the callback given to call.W resumes it, then emits the payload to the collector.
 * In F0, a body that is null or not successful becomes a NetException with its code and message. A
 * false response.b() becomes a NetException built from response.a(). Any Throwable passed to a is
 * rethrown as is.
 */
package app.flow

import c40.b_2
import c40.d_2
import c40.k0_2
import com.live.darling.libs.nettier.okhttp.NetException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import network.response.ApiResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 执行 Call 请求并挂起等待结果，成功后将数据发送给 collector
 */
suspend inline fun CallAwaitCoroutine(
    collector: FlowCollector<Any?>,
    call: b_2<ApiResponse<Any>>
) {
    val d = suspendCancellableCoroutine<Any?> { continuation ->
        call.W(object : d_2<ApiResponse<Any>> {

            override fun F0(call: b_2<ApiResponse<Any>>, response: k0_2<ApiResponse<Any>>) {
                if (response.b()) {
                    val body = response.b
                    // A null body gives code "0" and a null message.
                    if (body == null || !body.isSuccess()) {
                        val i = body?.code?.toString() ?: "0"
                        val b = body?.message
                        continuation.resumeWithException(NetException(i, b))
                    } else {
                        continuation.resume(body.data)
                    }
                } else {
                    val i = "${response.a()}"
                    val b = response.a.message()
                    continuation.resumeWithException(NetException(i, b))
                }
            }
            override fun a(e: Throwable) {
                continuation.resumeWithException(e)
            }
        })
    }
    // Reached only after a resume with data; any exception skips the emit.
    collector.emit(d)
}
