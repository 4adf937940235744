/*
 * Downloads one effect file with a time limit and suspends until it is ready. On a timeout or any
 * error, it hands the URL to the queue's background download and resumes with null.
 */
package app.gift.offer

import com.dalrarel.basic.ui.util.GlideDownloadUtil
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DownloadEffectJob(
    private val timeoutMs: Long,
    private val queue: SpecialEffectQueue<*>,
    private val url: String,
) {
    suspend fun run(): File? = suspendCancellableCoroutine { cont ->
        try {
            val future = GlideDownloadUtil.downloadFile(url, GlideDownloadUtil.DownloadType.TYPE_SPECIAL_EFFECT, null)
            cont.invokeOnCancellation { future.cancel(true) }
            val file = try {
                // Blocks the calling thread for up to timeoutMs, which is why the queue calls run
                // on Dispatchers.IO.
                future.get(timeoutMs, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                future.cancel(true)
                throw e
            }
            cont.resume(file)
        } catch (ie: Exception) {
            queue.downloadFile(url)
            cont.resume(null)
        }
    }
}
