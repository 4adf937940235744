/*
 * Game engine states: none, preparing, and initialised.
 */
package com.dalrarel.live.game.sud;

public enum EngineState {
    None,
    Prepare,
    Init
}
