/*
 * Tests whether a strategy is the fake-video one; a null strategy yields false.
 */
package com.live.darling.data.model.call;

public final class GetCallStrategyRespKt {
    public static final boolean isFakeVideo(CallStrategy callStrategy) {
        return (callStrategy == CallStrategy.CALL_STRATEGY_FAKE_VIDEO);
    }
}
