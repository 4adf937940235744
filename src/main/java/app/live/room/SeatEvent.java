/*
 * Abstract ViewEvent base that RoomIdEvent, SeatPermissionEvent and SeatUpdateEvent extend.
 */
package app.live.room;

import app.base2.ViewEvent;

public abstract class SeatEvent extends ViewEvent {

    public SeatEvent() {
        super();
    }
}
