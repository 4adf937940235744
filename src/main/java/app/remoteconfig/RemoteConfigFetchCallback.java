/*
 * A completion listener for a remote config fetch task that turns the outcome into a
 * DomainGroupMap or a failure. It then updates RemoteConfigManager's cache, reports the result and
 * resumes the waiting coroutine. A successful task reloads the config through loadConfig, while a
 * failed one wraps its exception, or a generic one, as a failed kotlin.Result. startTime is passed
 * through unchanged as the time of the report.
 */
package app.remoteconfig;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import app.config4.DomainGroupMap;
import app.netcache.DomainMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.io.Serializable;

public final class RemoteConfigFetchCallback<TResult> implements OnCompleteListener<TResult> {

    public final Continuation<Unit> continuation;
    public final long startTime;

    public RemoteConfigFetchCallback(long startTime, CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
        this.startTime = startTime;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        Serializable loaded;
        if (task.isSuccessful()) {
            loaded = RemoteConfigManager.loadConfig();
        } else {
            Exception exception = task.getException();
            if (exception == null) {
                exception = new RuntimeException("Unknown Error");
            }
            // A task that failed without an exception still becomes a failure, so it is reported
            // as failed rather than as a success.
            loaded = (Serializable) kotlin.ResultKt.createFailure(exception);
        }
        long currentTimeMillis = this.startTime;
        // loaded is either a DomainGroupMap or a failed kotlin.Result. Only a non-null config
        // replaces configCache, and it is prepared before it is published.
        if (!(loaded instanceof kotlin.Result.Failure)) {
            DomainGroupMap remoteConfigData = (DomainGroupMap) loaded;
            if (remoteConfigData != null) {
                remoteConfigData.sortByLatency();
                RemoteConfigManager.configCache = remoteConfigData;
                // Cleared only when a new map was stored; a null map keeps both the old config and
                // DomainMapper's cache.
                DomainMapper.cache.clear();
            }
            // Logged as a success even when loadConfig returned null and the cache was left as it
            // was.
            RemoteConfigManager.logFetchResult("success", currentTimeMillis, null);
        }
        Throwable error = loaded instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) loaded).exception : null;
        if (error != null) {
            // A throttled fetch is reported as throttled; every other exception, including parse
            // failures from loadConfig, is reported as failed.
            String result = error instanceof FirebaseRemoteConfigFetchThrottledException ? "throttled" : "failed";
            RemoteConfigManager.logFetchResult(result, currentTimeMillis, error);
        }
        Unit unit = Unit.INSTANCE;
        // The coroutine resumes with Unit in every case, so the waiting caller does not receive
        // the failure itself.
        this.continuation.resumeWith(unit);
    }
}
