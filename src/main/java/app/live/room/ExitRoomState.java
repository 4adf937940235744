/*
 * Stateless ErrorState marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

public final class ExitRoomState extends ErrorState {
    public static final ExitRoomState INSTANCE = new ExitRoomState();
}
