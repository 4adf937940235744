/*
 * Downloads effect resources for marquee animation configs on the IO dispatcher. When a download
 * fails, it evicts the config's URL from a coroutine cache built over this queue. fetch wraps the
 * download task in runCatching, so a failure comes back as a failed Result instead of being
 * thrown. report does the eviction asynchronously in the supplied scope.
 */
package app.live.room

import app.marquee.AnimationConfig
import app.marquee.DefaultMarqueeAnimation
import app.marquee.RepeatingMarqueeAnimation
import app.pagecache.CoroutineCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedList

/**
 * 特效资源请求队列。
 */
typealias VehiclePairController = RequestQueue

class RequestQueue(
    val scope: CoroutineScope,
    val listener: (DefaultMarqueeAnimation?, RepeatingMarqueeAnimation?) -> Unit,
) {
    var started = false
    var retryCount = 0
    val pending = LinkedList<com.bumptech.glide.request.FutureTarget<File>>()
    val loader =
        CoroutineCache<VehiclePairBannerEvent>(scope, VehiclePairBannerEventForwarder(this))

    suspend fun <T : AnimationConfig> fetch(config: T): Result<T?> {
        val result = withContext(Dispatchers.IO) {
            runCatching {
                @Suppress("UNCHECKED_CAST")
                (DownloadEffectTask(config, null) as suspend CoroutineScope.() -> T?).invoke(this)
            }
        }
        // The failed Result is still returned right away, because eviction is only launched and is
        // not awaited.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            report(config.url)
        }
        return result
    }

    fun report(s: String) {
        scope.launch(Dispatchers.IO) {
            loader.remove(s)
        }
    }
}
