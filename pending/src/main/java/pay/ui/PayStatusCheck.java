/*
 * Continuation that decides whether a freshly fetched config snapshot should replace the activated
 * one. The manager and the two tasks are stored as Object and cast back in then. The result is
 * either an already completed FALSE task or the task chained after the cache write.
 */
package pay.ui;

import async.PendingTask;
import async.PendingTasks;
import async.TaskContinuation;
import configdata.ConfigSnapshot;
import remoteconfig.RemoteConfigManager;
import tasks.ListResourceRequest;

public final class PayStatusCheck implements TaskContinuation {
    public final Object remoteConfig;
    public final Object fetchedTask;
    public final Object activatedTask;

    public PayStatusCheck(RemoteConfigManager manager, Object fetched, Object activated) {
        this.remoteConfig = manager;
        this.fetchedTask = fetched;
        this.activatedTask = activated;
    }

    @Override
    public final Object then(PendingTask task) {
        RemoteConfigManager manager = (RemoteConfigManager) this.remoteConfig;
        PendingTask fetched = (PendingTask) this.fetchedTask;
        PendingTask activated = (PendingTask) this.activatedTask;
        // A failed fetch or a fetch with no snapshot ends with FALSE, leaving the activated cache
        // untouched.
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return PendingTasks.forResult(Boolean.FALSE);
        }
        ConfigSnapshot fetchedConfig = (ConfigSnapshot) fetched.getResult();
        // If reading the activated snapshot failed, the comparison is skipped and the fetched
        // snapshot is activated anyway.
        if (activated.isSuccessful()) {
            ConfigSnapshot activatedConfig = (ConfigSnapshot) activated.getResult();
            // Nothing to activate when the fetched config matches the active one
            boolean isFresh = activatedConfig == null || !fetchedConfig.fetchTime.equals(activatedConfig.fetchTime);
            if (!isFresh) {
                return PendingTasks.forResult(Boolean.FALSE);
            }
        }
        // The continuation after the cache write runs on the manager's executor rather than on the
        // thread that completed the put.
        return manager.activatedConfigsCache.put(fetchedConfig).continueWith(manager.executor, new ListResourceRequest(manager, 5));
    }
}
