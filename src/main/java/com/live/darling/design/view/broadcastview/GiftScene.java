/*
 * Lists the scenes a gift broadcast can appear in: carnival or room.
 */
package com.live.darling.design.view.broadcastview;

public enum GiftScene {
    Carnival,
    Room;

    GiftScene() {
    }
}
