/*
 * Completion handler for a remote config fetch task that always resumes the waiting coroutine with
 * Unit, whatever the outcome. When it.m() is true it re-reads the stored domain map through
 * RemoteConfigManager.loadCachedConfig. If that map is not null, it is sorted by DNS latency,
 * installed as the shared RemoteConfigManager.domainGroups, and DomainMapper's cache is cleared.
 * Each outcome is passed to logFetchResult as success, throttled or failed.
 */
package app.config4;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import kotlinx.coroutines.CancellableContinuation;
import app.coroutines.k_2;

import kotlin.Unit;

public final class ConfigFetchCallback<TResult> implements bl.c_2 {

    public final CancellableContinuation<Unit> continuation;
    /**
     * Passed unchanged to logFetchResult, where it is reported as the tm parameter.
     */
    public final long startTime;

    public ConfigFetchCallback(long j, k_2 cont) {
        this.continuation = cont;
        this.startTime = j;
    }

    @Override
    public final void onComplete(bl.g_2 it) {
        String result;
        Object resultO;

        boolean zM = it.m();
        long startTime = this.startTime;
        if (zM) {
            resultO = RemoteConfigManager.loadCachedConfig();
        } else {
            Exception exH = it.h();
            if (exH == null) {
                // Keeps the failure path supplied with a throwable, so the report always carries a
                // reason.
                exH = new RuntimeException("Unknown Error");
            }
            resultO = new t10.j_2.b_2(exH);
        }
        if (!(resultO instanceof t10.j_2.b_2)) {
            DomainGroupMap domainGroupMap2 = (DomainGroupMap) resultO;
            // A null parse result keeps the previous shared map but is still logged as success.
            if (domainGroupMap2 != null) {
                domainGroupMap2.sortByLatency();
                RemoteConfigManager.domainGroups = domainGroupMap2;
                // Cached ConfigState entries were computed from the old map, so they must be
                // dropped once the new map is installed.
                DomainMapper.cache.clear();
            }
            RemoteConfigManager.logFetchResult("success", startTime, null);
        }
        Throwable thA = t10.j_2.a(resultO);
        if (thA != null) {
            // Throttling is reported under its own label so it can be told apart from real errors.
            if (thA instanceof FirebaseRemoteConfigFetchThrottledException) {
                result = "throttled";
            } else {
                result = "failed";
            }
            RemoteConfigManager.logFetchResult(result, startTime, thA);
        }
        // Reached on every path, so the suspended caller never hangs on a failed fetch.
        this.continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
