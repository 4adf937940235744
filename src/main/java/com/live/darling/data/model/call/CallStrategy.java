/*
 * Lists call types: none, a real call or a fake video.
 */
package com.live.darling.data.model.call;

// 通话类型
public enum CallStrategy {
    CALL_STRATEGY_NONE,
    CALL_STRATEGY_REAL_CALL,
    CALL_STRATEGY_FAKE_VIDEO
}
