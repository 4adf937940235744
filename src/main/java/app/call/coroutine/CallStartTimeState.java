/*
 * Immutable holder for a single long start time, typed as a BaseFeatureService.
 */
package app.call.coroutine;

import app.viewmodel.job.BaseFeatureService;

public final class CallStartTimeState extends BaseFeatureService {
    public final long startTime;

    public CallStartTimeState(long j) {
        this.startTime = j;
    }
}
