/*
 * Installs a cached domain-group config, then loops while RemoteConfigManager.scope is active,
 * fetching and activating remote config and waiting an hour between rounds.
 */
package app.config4

import app.lifecycle.RayNetLog
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

object RemoteConfigRefresher {
    suspend fun refresh() {
        // Apply the cached config, if any, before the first fetch
        val cached = RemoteConfigManager.loadCachedConfig()
        (cached as? DomainGroupMap)?.let {
            // Groups are sorted before they are published, and the mapper cache is cleared
            // afterwards so entries built from the old groups are not reused.
            it.sortByLatency()
            RemoteConfigManager.domainGroups = it
            DomainMapper.cache.clear()
        }
        if (cached !is DomainGroupMap) {
            RayNetLog.error("RemoteConfigManager", "init $cached")
        }

        while (RemoteConfigManager.scope.isActive) {
            // The loop waits here until ConfigFetchListener, given the start time, resumes this
            // continuation.
            suspendCancellableCoroutine<Unit> { continuation ->
                val remoteConfig = RemoteConfigManager.getRemoteConfig()
                if (remoteConfig == null) {
                    // With no remote config instance the round ends at once, but the hourly delay
                    // still applies.
                    continuation.resume(Unit)
                } else {
                    remoteConfig.fetchAndActivate()
                        .addOnCompleteListener(ConfigFetchListener(System.currentTimeMillis(), continuation))
                }
            }
            // Fetch again after one hour
            delay(3_600_000L)
        }
    }
}
