/*
 * Room event with no payload, used through its single shared instance.
 */
package app.room.action;

public final class RoomEventNone extends RoomEvent {
    public static final RoomEventNone instance = new RoomEventNone();
}
