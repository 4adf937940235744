/*
 * RoomEvent subtype with no fields or behavior of its own.
 */
package app.live.room;

public final class EmptyEvent extends RoomEvent {

    public EmptyEvent() {
        super();
    }
}
