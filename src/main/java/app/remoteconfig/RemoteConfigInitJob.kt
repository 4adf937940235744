/*
 * Loads the saved config at start. It installs the result when it is a DomainGroupMap and logs any
 * other non-null result. It then runs remote fetches in a loop while RemoteConfigManager.scope is
 * active; the loop checks that scope, not the one passed to run.
 */
package app.remoteconfig

import app.config4.DomainGroupMap
import app.netcache.DomainMapper
import app.service.ServiceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RemoteConfigInitJob {
    suspend fun run(scope: CoroutineScope) {
        val cached = RemoteConfigManager.loadConfig()

        if (cached is DomainGroupMap) {
            val loaded: DomainGroupMap? = cached
            if (loaded != null) {
                // Sorted before it becomes configCache, and DomainMapper.cache is cleared after it
                // is installed.
                loaded.sortByLatency()
                RemoteConfigManager.configCache = loaded
                DomainMapper.cache.clear()
            }
        }

        // A null result is neither installed nor logged.
        val error = if (cached is DomainGroupMap) null else cached
        if (error != null) {
            ServiceHolder.getService().e("RemoteConfigManager", "init $error")
        }

        // Refresh the remote config once an hour while the manager's scope is active.
        while (RemoteConfigManager.scope.isActive) {
            val gson = RemoteConfigManager.gson
            // Suspends until the continuation handed to RemoteConfigFetchCallback is resumed or
            // the coroutine is cancelled. A null from getRemoteConfigData throws.
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = RemoteConfigManager.getRemoteConfigData()!!.fetchAndActivate()
                request
                    .addOnCompleteListener(RemoteConfigFetchCallback<Boolean>(System.currentTimeMillis(), continuation))
            }
            // Waits only after each fetch completes, so fetches start one hour plus the fetch time
            // apart.
            delay(3_600_000L)
        }
    }
}
