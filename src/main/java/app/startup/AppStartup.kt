/*
 * Starts the cloud config fetch and ties the config manager to the account's lifecycle.
 * initNetwork builds the fetch settings and stores a new ConfigManager in InitConfigManager before
 * fetching. It then registers CloudConfigListener and two account callbacks, which read the
 * manager back from InitConfigManager. A fetched user runs onUserChanged on a background executor,
 * and a logout stops the manager and empties it.
 */
package app.startup

import app.cloudconfig.CloudConfig
import app.concurrent.ThreadHolder
import app.config.darling.cfg.CloudProtoAdapterMap
import app.config3.ConfigManager
import app.config3.ConfigSettings
import app.config3.PeriodicTask
import permission.PermissionState
import app.global.InitConfigManager
import app.di.ServiceLocator
import com.live.darling.data.network.ApiHostConfig
import kotlin.concurrent.withLock

object AppStartup {
    @JvmStatic
    fun initNetwork() {
        val builder = ConfigSettings.Builder()
        builder.forceRefresh = PermissionState.isDebugEnabled()
        builder.url = ApiHostConfig.ApiHosts.getApiUrl().url
        builder.fallbackUrl = ApiHostConfig.ApiHosts.getWsUrl().url
        // 1800 seconds is 30 minutes between fetches; debug builds also set forceRefresh.
        builder.fetchIntervalSeconds = 1800L
        builder.protoAdapters = CloudProtoAdapterMap.get()

        val config = ConfigSettings(builder)
        ConfigManager().also {
            // Stored before fetch, because the callbacks below read InitConfigManager rather than
            // capture this instance.
            InitConfigManager.configManager = it
            it.fetch(config)
        }

        CloudConfigListener.instance.let {
            val manager = InitConfigManager.configManager
            // The contains check keeps the listener from being added twice.
            if (!manager.listeners.contains(it)) {
                manager.listeners.add(it)
            }
        }

        ServiceLocator.preferredConfig.fetchUserInfo(null, true) {
            val manager = InitConfigManager.configManager
            try {
                // Runs onUserChanged off the callback's thread; a rejected or failing submit is
                // only printed.
                ThreadHolder.executor.execute(manager::onUserChanged)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ServiceLocator.preferredConfig.awaitLogout(null) {
            val manager = InitConfigManager.configManager
            // Holding manager.lock makes the resets one step with respect to other holders of that
            // lock: stop, drop the pending periodic task from the main handler, and clear both
            // caches.
            manager.lock.withLock {
                manager.started = false
                manager.pendingTask?.let { PeriodicTask.mainHandler.removeCallbacks(it) }
                manager.cache.clear()
                CloudConfig.clearAll()
            }
        }
    }
}
