/*
 * Plays gift effects one at a time. enqueue places the item into pending through playAction, then
 * starts playback when idle or prefetches the item's file otherwise. Playback polls one item,
 * downloads its file with a timeout from durationProvider and passes it to onFileReady. playNext
 * is called by the owner when an effect ends, or by this class when a download fails; it starts
 * the next item or marks the queue idle. The playing flag is changed under the queue's own lock,
 * while the downloads list has a separate lock.
 */
package app.gift.offer

import app.logging.AppLogger
import app.marquee.AnimationConfig
import app.misc2.BoundedList
import com.dalrarel.basic.ui.util.GlideDownloadUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SpecialEffectQueue<T : AnimationConfig>(
    private val scope: CoroutineScope,
    private val durationProvider: @JvmSuppressWildcards (T, BoundedList<T>) -> Long,
    private val playAction: @JvmSuppressWildcards (T, BoundedList<T>) -> Unit,
    private val onFileReady: @JvmSuppressWildcards (T) -> Unit,
) {
    @Volatile
    private var playing: Boolean = false
    private val pending = BoundedList<T>(0)
    /**
     * Prefetch and fallback downloads still in progress, kept so cancelDownloads can cancel them;
     * each one removes itself when it finishes.
     */
    private val downloads = ArrayList<com.bumptech.glide.request.FutureTarget<File>>()

    fun enqueue(item: T) {
        synchronized(this) {
            playAction(item, pending)
            // While an effect is already playing, fetch the new item's file ahead of time.
            if (!playing) {
                startPlayback()
            } else {
                downloadFile(item.url)
            }
        }
    }

    private fun startPlayback() {
        playing = true
        AppLogger.log("SpecialEffectQueueManager", "play ${pending.size}")
        scope.launch job@{
            val waitItem = pending.poll() ?: return@job
            val url = waitItem.url
            val timeout = durationProvider(waitItem, pending).let {
                // Example: a provider result of 40 becomes a 100 ms timeout, while 3000 stays
                // 3000.
                if (it < 100L) 100L else it
            }
            val file = withContext(Dispatchers.IO) {
                DownloadEffectJob(
                    timeoutMs = timeout,
                    queue = this@SpecialEffectQueue,
                    url = url
                ).run()
            }

            if (file?.exists() == true) {
                waitItem.path = file.path
                onFileReady(waitItem)
            } else {
                // A missing file skips this item and moves straight on to the next one.
                playNext()
            }
        }
    }

    fun playNext() {
        AppLogger.log("SpecialEffectQueueManager", "playNext ${pending.size}")
        synchronized(this) {
            if (pending.isNotEmpty()) {
                startPlayback()
            } else {
                playing = false
            }
        }
    }

    fun downloadFile(fileUrl: String) {
        val future = GlideDownloadUtil.downloadFile(
            fileUrl,
            GlideDownloadUtil.DownloadType.TYPE_SPECIAL_EFFECT,
        ) { target, _ ->
            // A finished download no longer needs to be cancellable.
            synchronized(downloads) {
                downloads.remove(target)
            }
        }
        synchronized(downloads) {
            downloads.add(future)
        }
    }

    fun cancelDownloads() {
        synchronized(downloads) {
            downloads.forEach { it.cancel(true) }
        }
    }
}
