package app.config4

import app.log.AppLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

object RemoteConfigRefresher {
    suspend fun refresh() {
        // Apply the cached config, if any, before the first fetch
        val cached = RemoteConfigManager.loadCachedConfig()
        // The cached groups are sorted by latency before they are installed, and the mapper cache
        // is cleared so stale mappings are not reused.
        cached.getOrNull()?.let {
            it.sortByLatency()
            RemoteConfigManager.domainGroups = it
            DomainMapper.cache.clear()
        }
        cached.exceptionOrNull()?.let {
            AppLog.e("RemoteConfigManager", "init ${it.stackTraceToString()}")
        }

        // Runs until the manager scope is cancelled.
        while (RemoteConfigManager.scope.isActive) {
            // Each round waits for the fetch listener to resume the continuation, and only then
            // starts the one-hour delay.
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = RemoteConfigManager.remoteConfig.request()
                RemoteConfigManager.remoteConfig.client().enqueue(ConfigFetchListener(request.key, continuation))
            }
            // Fetch again after one hour
            delay(3_600_000L)
        }
    }
}
