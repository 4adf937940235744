package app.config3

import app.cloudconfig.CloudConfig
import app.cloudconfig.PackageMatchChecker

/**
 * The manager's start, run once on the config executor by fetch: the stored response is applied
 * (without saving it again), changes from other processes are watched, readers are released, and
 * the periodic refresh is posted at the settings' interval.
 */
internal class ConfigFetchTask(private val manager: ConfigManager) : Runnable {
    override fun run() {
        if (PackageMatchChecker.isPackageMatched) {
            manager.context.value.contentResolver
                .registerContentObserver(PackageMatchChecker.configUri.value, false, manager.contentObserver)
        }
        CloudConfig.getBytes("config_rsp", null)?.let { ConfigUpdateTask(it, manager, false).run() }
        manager.ready = true
        manager.readyCondition.open()
        val task = PeriodicTask()
        task.intervalSeconds = manager.settings?.fetchIntervalSeconds ?: 0L
        manager.pendingTask = task
        manager.started = true
        PeriodicTask.mainHandler.post(task)
    }
}
