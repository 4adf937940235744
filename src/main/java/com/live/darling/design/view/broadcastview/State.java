/*
 * Lists the phases of a broadcast view: none, showing, dismissing and comboing.
 */
package com.live.darling.design.view.broadcastview;

public enum State {
    None,
    Showing,
    Dismissing,
    Comboing;

    State() {
    }
}
