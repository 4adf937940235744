/*
 * Why a simulated call ended: the video ended, there were too few coins, or the user hung up.
 */
package com.dalrarel.live.call.viewmodel;

public enum FakeCallEndReason {
    VIDEO_END,
    COIN_NOT_ENOUGH,
    USER_HANG_UP
}
