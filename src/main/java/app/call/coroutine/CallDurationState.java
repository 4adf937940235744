/*
 * Immutable holder for a single long duration, typed as a BaseFeatureService.
 */
package app.call.coroutine;

import app.viewmodel.job.BaseFeatureService;

public final class CallDurationState extends BaseFeatureService {
    public final long duration;

    public CallDurationState(long j) {
        this.duration = j;
    }
}
