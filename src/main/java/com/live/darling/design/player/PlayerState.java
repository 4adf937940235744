/*
 * Enumerates four player states: none, prepare, ready to play and stop.
 */
package com.live.darling.design.player;

public enum PlayerState {
    STATE_NONE,
    STATE_PREPARE,
    STATE_READY_PLAY,
    STATE_STOP;

    PlayerState() {
    }
}
