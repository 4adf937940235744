package app.config4

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Ends one fetch round of the domain map (RemoteConfigRefresher): a successful fetch installs the
 * fetched groups, sorted by latency; the outcome is logged and reported; the round then resumes.
 */
class ConfigFetchListener(
    private val startTime: Long,
    private val continuation: CancellableContinuation<Unit>,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val loaded = if (task.isSuccessful) RemoteConfigManager.loadCachedConfig() else null
        if (loaded is DomainGroupMap) {
            loaded.sortByLatency()
            RemoteConfigManager.domainGroups = loaded
            DomainMapper.cache.clear()
            RemoteConfigManager.logFetchResult("success", startTime, null)
        } else {
            RemoteConfigManager.logFetchResult("failed", startTime, task.exception ?: RuntimeException("$loaded"))
        }
        continuation.resume(Unit)
    }
}
