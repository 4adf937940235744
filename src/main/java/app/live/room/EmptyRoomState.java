/*
 * Stateless ErrorState marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

public final class EmptyRoomState extends ErrorState {
    public static final EmptyRoomState INSTANCE = new EmptyRoomState();
}
