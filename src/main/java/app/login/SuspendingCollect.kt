/*
 * Turns a flow of ApiResult into a single suspending call. collect launches a coroutine in the
 * receiver scope that takes the first non-null result and resumes the caller with its data. If the
 * flow throws, the caller is resumed with that exception instead.
 */
package app.login

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import app.rpc.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the flow emits, resuming with the emitted data or with the flow's error
 */
internal class SuspendingCollect(private val collector: Flow<ApiResult<*>>) {
    /**
     * Needs an active CoroutineScope receiver; the callers in LoginUtils supply the scope of their
     * withContext block, so that block also waits for the launched coroutine.
     */
    suspend fun CoroutineScope.collect() = suspendCancellableCoroutine<Any?> { continuation ->
        launch {
            continuation.invokeOnCancellation { cause ->
                if (cause != null) continuation.resumeWithException(cause)
            }
            // take(1) stops collecting after the first non-null item, so the continuation is
            // resumed only once.
            collector.filterNotNull().take(1).catch { exception ->
                continuation.resumeWithException(exception)
            }.collect {
                continuation.resume(it.data)
            }
        }
    }
}
