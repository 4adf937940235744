/*
 * Abstract ViewEvent base for room events, adding nothing of its own.
 */
package app.live.room;

import app.base2.ViewEvent;

public abstract class RoomEvent extends ViewEvent {

    public RoomEvent() {
        super();
    }
}
