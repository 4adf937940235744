/*
 * Immutable holder for one MatchResourceResult, typed as a BaseFeatureService and fixed at
 * construction.
 */
package app.call.coroutine;

import app.viewmodel.job.BaseFeatureService;

import com.live.darling.data.model.call.MatchResourceResult;

public final class MatchResourceState extends BaseFeatureService {

    public final MatchResourceResult resource;

    public MatchResourceState(MatchResourceResult matchResourceResult) {
        this.resource = matchResourceResult;
    }
}
