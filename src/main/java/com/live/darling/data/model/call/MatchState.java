/*
 * Lists match states in declaration order, from NONE up to receiving video data.
 */
package com.live.darling.data.model.call;

public enum MatchState {
    // 状态以此递增

    NONE,               // 未开始匹配

    MATCH_START,
    MATCH_TICKING,

    MATCH_RECEIVE_NOTIFY,
    MATCH_JOIN_CHANNEL_SUC,
    MATCH_RECEIVE_VIDEO_DATA,

    ;

    /**
     * Returns true for MATCH_START through MATCH_JOIN_CHANNEL_SUC and false for the first and last
     * states.
     */
    public final boolean isShowMatchBall() {
        return this != MatchState.NONE && this != MatchState.MATCH_RECEIVE_VIDEO_DATA;
    }

    public final boolean isMatchSuc() {
        return this == MatchState.MATCH_RECEIVE_VIDEO_DATA;
    }

}
