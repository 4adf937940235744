/*
 * Immutable holder for a single long call id, typed as a BaseFeatureService.
 */
package app.call.coroutine;

import app.viewmodel.job.BaseFeatureService;

public final class CallStartedState extends BaseFeatureService {
    public final long callId;

    public CallStartedState(long j) {
        this.callId = j;
    }
}
