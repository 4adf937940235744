/*
 * Game states: unknown, idle, loading, playing, and settle.
 */
package com.dalrarel.live.game.sud.cb;

public enum SudGameState {
    UNKNOWN,
    IDLE,
    LOADING,
    PLAYING,
    SETTLE
}
