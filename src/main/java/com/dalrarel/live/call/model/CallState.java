/*
 * Call states: none, waiting, in a call, and every step finished.
 */
package com.dalrarel.live.call.model;

/**
 * 通话状态
 */
public enum CallState {

    STATE_NONE,
    STATE_WAITING,
    STATE_CALLING,
    STATE_END    //所有通话流程结束
}
