/*
 * Stateless ErrorState marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

public final class LeftRoomState extends ErrorState {
    public static final LeftRoomState INSTANCE = new LeftRoomState();
}
