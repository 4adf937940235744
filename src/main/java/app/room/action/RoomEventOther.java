/*
 * Payload-free room event exposed as a single shared instance.
 */
package app.room.action;

public final class RoomEventOther extends RoomEvent {
    public static final RoomEventOther instance = new RoomEventOther();
}
