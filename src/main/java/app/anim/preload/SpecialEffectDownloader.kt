/*
 * Downloads a special-effect file through GlideDownloadUtil and suspends until it finishes,
 * returning the file, or null on any failure or timeout.
 */
package app.anim.preload

import com.dalrarel.basic.ui.util.GlideDownloadUtil
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun downloadSpecialEffect(url: String, timeoutMillis: Long): File? {
    return suspendCancellableCoroutine { continuation ->
        try {
            val result = GlideDownloadUtil
                .downloadFile(url, GlideDownloadUtil.DownloadType.TYPE_SPECIAL_EFFECT) { _, _ -> }

            // Cancelling the coroutine cancels the download future, so a get still waiting on it
            // throws instead of running on.
            continuation.invokeOnCancellation {
                result.cancel(true)
            }

            try {
                continuation.resume(
                    if (timeoutMillis > 0) {
                        result.get(timeoutMillis, TimeUnit.MILLISECONDS)
                    } else {
                        result.get()
                    }
                )
            } catch (ignored: Exception) {
                continuation.resume(null)
            }
        } catch (ignored: Exception) {
            continuation.resume(null)
        }
    }
}
